/*
 * Plain holder for one device video; duration is in milliseconds, per the adapter's division.
 */
package com.app.goumiaomu.video;

import android.net.Uri;

public class VideoInfo {
    public int videoId;
    public String filePath;
    public String thumbPath;
    public int duration;
    public Uri uri;
}
