/*
 * Converts dp to pixels as dp times density, rounded half up by adding 0.5 before truncating: 10
 * dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.app.goumiaomu.utils;

import android.content.Context;

import com.app.goumiaomu.mbase.utils.ResUtils;

/**
 * dp to px
 */
public class DensityUtils {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * ResUtils.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
