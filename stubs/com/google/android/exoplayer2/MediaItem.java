// Stand-in for ExoPlayer (the served 2.14.2 lacks what the app calls): what a player plays.
package com.google.android.exoplayer2;

import android.net.Uri;

/**
 * A piece of media, given by its URI (a file path, file:, content: or http(s): URI).
 */
public final class MediaItem {

    final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
