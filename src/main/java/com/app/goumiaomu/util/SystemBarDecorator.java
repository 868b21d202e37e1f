package com.app.goumiaomu.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容画到状态栏下面（布局里的 GmmInset* 控件自己留出状态栏高度），
 * 状态栏背景透明或指定颜色，图标深色或浅色。
 */
public class SystemBarDecorator {

    /**
     * Alpha of a translucent status bar colour: half opaque.
     */
    private static final int TRANSLUCENT_ALPHA = 0x80;

    private final Activity mActivity;

    public SystemBarDecorator(Activity activity) {
        mActivity = activity;
    }

    /**
     * 透明状态栏，浅色图标
     */
    public void enableImmersiveStatusBar() {
        enableImmersiveStatusBar(false);
    }

    /**
     * 透明状态栏
     *
     * @param darkIcons true 深色图标（浅色页面），false 浅色图标
     */
    public void enableImmersiveStatusBar(boolean darkIcons) {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons exist from Android 6.0; before it the icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkIcons) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * 状态栏颜色；图标颜色不变（由 enableImmersiveStatusBar 决定）
     *
     * @param color       状态栏颜色
     * @param translucent true 半透明（颜色取一半透明度），false 不透明
     */
    public void setStatusBarColor(int color, boolean translucent) {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(translucent
                ? Color.argb(TRANSLUCENT_ALPHA, Color.red(color), Color.green(color), Color.blue(color))
                : color);
    }

    /**
     * 状态栏高度（像素），取系统 status_bar_height，取不到为 0
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
