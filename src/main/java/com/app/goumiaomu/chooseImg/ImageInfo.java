/*
 * Pairs one image's content uri with its file path.
 */
package com.app.goumiaomu.chooseImg;

import android.net.Uri;

public class ImageInfo {

    public Uri uri;
    public String filePath;
}
