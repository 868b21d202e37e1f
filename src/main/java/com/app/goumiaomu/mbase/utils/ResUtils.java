/*
 * Reaches Resources through the Application held by AppInfo, so callers can read resources and
 * strings without passing a Context of their own.
 */
package com.app.goumiaomu.mbase.utils;

import android.content.res.Resources;

import com.app.goumiaomu.mbase.app.AppInfo;

/**
 * Reads resources through the Application
 */
public class ResUtils {

    public static Resources getResources() {
        return AppInfo.getApplication().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }
}
