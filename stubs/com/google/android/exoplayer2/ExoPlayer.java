// Stand-in for ExoPlayer (the served 2.14.2 lacks what the app calls). A player is a renderer; this
// stand-in decodes nothing: it checks that the media can be reached and reports the playback
// states to its listeners on the main thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare() reports STATE_BUFFERING and then, for an http(s) URI, a content URI that opens or an
 * existing file, STATE_READY; for anything else onPlayerError followed by STATE_IDLE.
 */
public class ExoPlayer implements Player {

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }

    private final Context context;
    /**
     * Events always go through the main looper here; ExoPlayer reports them on the thread whose
     * looper built the player.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;

    private ExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /**
     * Nothing is loaded or decoded in this stub: http(s) URIs count as ready without any request,
     * whereas ExoPlayer would fetch them and could fail later.
     */
    @Override
    public void prepare() {
        final MediaItem item = mediaItem;
        changeState(STATE_BUFFERING);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (item != null && reachable(item)) {
                    changeState(STATE_READY);
                } else {
                    String path = item == null ? null : item.uri.toString();
                    PlaybackException error = new PlaybackException("Source error: " + path,
                            new FileNotFoundException(path));
                    for (Listener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                    changeState(STATE_IDLE);
                }
            }
        });
    }

    /**
     * Once the media is ready it plays at once when this is set, and waits otherwise.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Only stored here: nothing plays and STATE_ENDED is never reported, unlike ExoPlayer.
        this.playWhenReady = playWhenReady;
    }

    /**
     * Stops all reporting; the player cannot be used afterwards.
     */
    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaItem = null;
    }

    private void changeState(final int state) {
        if (state == playbackState) {
            return;
        }
        playbackState = state;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onPlaybackStateChanged(state);
                }
            }
        });
    }

    /**
     * http(s) media is taken as reachable; content media must open; anything else must be an
     * existing file.
     */
    private boolean reachable(MediaItem item) {
        String scheme = item.uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return true;
        }
        if ("content".equals(scheme)) {
            try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(item.uri, "r")) {
                return descriptor != null;
            } catch (Exception e) {
                return false;
            }
        }
        if (scheme != null && !"file".equals(scheme)) {
            return false;
        }
        String path = item.uri.getPath();
        return path != null && new File(path).isFile();
    }
}
