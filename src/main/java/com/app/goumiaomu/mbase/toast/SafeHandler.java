/*
 * Forwards every message to a wrapped Handler on the same looper and catches two window errors
 * around that dispatch.
 */
package com.app.goumiaomu.mbase.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Wraps the Handler of Toast.TN: dispatching swallows errors such as a window gone, so the app does not crash
 */
public final class SafeHandler extends Handler {

    private final Handler mHandler;

    public SafeHandler(Handler handler) {
        // Shares the wrapped handler's looper so that messages run on the same thread as before.
        super(handler.getLooper());
        mHandler = handler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Only the two listed exception types are caught; any other exception still propagates.
        try {
            // The wrapped handler handles the message itself, callbacks included.
            mHandler.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            // BadTokenException: the toast window's token expired before it was added (Android 7.1).
            // IllegalStateException: the toast view is already attached.
            e.printStackTrace();
        }
    }
}
