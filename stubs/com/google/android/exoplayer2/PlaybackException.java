// Stand-in for ExoPlayer (the served 2.14.2 lacks this class the app calls): why playback failed.
package com.google.android.exoplayer2;

/**
 * Handed to Player.Listener.onPlayerError when a media item cannot be played.
 */
public class PlaybackException extends Exception {

    /**
     * The library constructor also takes an error code.
     */
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
