package com.app.goumiaomu.mbase.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 包装 Toast.TN 的 Handler：分发消息时吞掉窗口已失效等异常，避免崩溃
 */
public final class SafeHandler extends Handler {

    private final Handler mHandler;

    public SafeHandler(Handler handler) {
        super(handler.getLooper());
        mHandler = handler;
    }

    @Override
    public void dispatchMessage(Message msg) {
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
