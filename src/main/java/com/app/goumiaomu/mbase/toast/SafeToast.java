/*
 * Before each show, swaps the Handler inside the platform Toast's private mTN object for a
 * SafeHandler built from the original, using reflection, and then lets NotificationToast display
 * as usual. The swap is tried at most once per instance.
 */
package com.app.goumiaomu.mbase.toast;

import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 安全提示的加强类
 */

public class SafeToast extends NotificationToast {

    /**
     * Set before the reflection runs, so a failed swap is not retried on later shows.
     */
    private boolean mHookTN;

    public SafeToast(Application app) {
        super(app);
    }

    @Override
    public void show() {
        hookToastTN();
        super.show();
    }

    /**
     * 将 Toast.TN 中的 Handler 替换为 SafeHandler，只执行一次
     */
    private void hookToastTN() {
        if (mHookTN) {
            return;
        }
        mHookTN = true;
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            // 获取Toast.TN对象
            Object tn = tnField.get(this);
            // 反射 TN 中的 Handle 对象
            Field mHandlerField = tnField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            // 获取 TN 中当前的 Handler 对象
            Handler realHandler = (Handler) mHandlerField.get(tn);

            // Leaves the handler alone when it is already a SafeHandler.
            if (realHandler instanceof SafeHandler) return;
            // 替换成自定义的 Handler
            mHandlerField.set(tn, new SafeHandler(realHandler));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
