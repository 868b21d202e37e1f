// Stand-in for ExoPlayer (the served 2.14.2 lacks what the app calls): the player interface and
// its listener.
package com.google.android.exoplayer2;

/**
 * A media player: given a media item, it prepares it and plays it when ready.
 */
public interface Player {

    /**
     * Nothing to play yet, or playback failed.
     */
    int STATE_IDLE = 1;
    /**
     * Preparing; playback cannot start yet.
     */
    int STATE_BUFFERING = 2;
    /**
     * Prepared; plays at once when play-when-ready is set.
     */
    int STATE_READY = 3;

    /**
     * Player events, told on the main thread. Each method does nothing unless overridden.
     */
    interface Listener {

        /**
         * Only two events here; the library's Player.Listener also has others, such as
         * onIsPlayingChanged.
         */
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void release();
}
