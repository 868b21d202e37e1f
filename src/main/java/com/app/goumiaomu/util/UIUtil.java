/*
 * Thin pass-through to ToastUtils, so callers depend only on UIUtil; each overload forwards its
 * argument unchanged.
 */
package com.app.goumiaomu.util;

import com.app.goumiaomu.mbase.toast.ToastUtils;

/**
 * UI helpers: toasts, callable on any thread and shown on the main thread (ToastUtils shows them)
 */
public class UIUtil {

    public static void showToast(String text) {
        ToastUtils.show(text);
    }

    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }
}
