package com.app.goumiaomu.util;

import android.widget.Toast;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.thread.Async;

/**
 * 界面工具：Toast 提示，任意线程都可调用，在主线程显示
 */
public class UIUtil {

    public static void showToast(final String text) {
        Async.runOnUiThread(() -> Toast.makeText(AppInfo.getApplication(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(int resId) {
        showToast(AppInfo.getApplication().getString(resId));
    }
}
