/*
 * Resolves a video Uri to a file system path, either straight from a file Uri or by asking the
 * media store.
 */
package com.app.goumiaomu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Video file helpers
 */
public class ImgUtils {

    /**
     * The file path of a video uri: a file uri gives its path, a content uri the DATA column of the media store; null when not found
     */
    public static String getVideoPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is requested; query may return null, and try-with-resources closes
        // the cursor when there is one.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no DATA column, and that
                // exception leaves this method.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            }
        }
        return path;
    }
}
