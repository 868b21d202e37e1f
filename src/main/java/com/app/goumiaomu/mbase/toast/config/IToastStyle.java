/*
 * Supplies the view a toast shows and where it sits; by default it is centred with zero offsets
 * and margins, so a style only has to build its view.
 */
package com.app.goumiaomu.mbase.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * 自定义Toast 接口
 */

public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
