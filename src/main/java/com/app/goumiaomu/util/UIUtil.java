package com.app.goumiaomu.util;

import com.app.goumiaomu.mbase.toast.ToastUtils;

/**
 * 界面工具：Toast 提示，任意线程都可调用，在主线程显示（由 ToastUtils 显示）
 */
public class UIUtil {

    public static void showToast(String text) {
        ToastUtils.show(text);
    }

    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }
}
