/*
 * Applies status bar styling to one Activity's window. enableImmersiveStatusBar lays the content
 * out under a transparent bar and picks the icon shade. setStatusBarColor can then tint the bar
 * without changing the layout or the icons. getStatusBarHeight reads the platform dimension, so
 * layouts can reserve the space the content now covers. Both styling methods end in
 * Window.setStatusBarColor, so whichever is called last decides the colour.
 */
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
 * Immersive status bar: the content draws under the status bar (the GmmInset* views in the layouts leave room for its height),
 * the status bar is transparent or of a given colour, with dark or light icons.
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
     * Transparent status bar, light icons
     */
    public void enableImmersiveStatusBar() {
        enableImmersiveStatusBar(false);
    }

    /**
     * Transparent status bar
     *
     * @param darkIcons true for dark icons (light screens), false for light icons
     */
    public void enableImmersiveStatusBar(boolean darkIcons) {
        Window window = mActivity.getWindow();
        // With FLAG_TRANSLUCENT_STATUS set, the system paints its own scrim and the bar colour is
        // ignored, so it is cleared before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        View decorView = window.getDecorView();
        // Existing flags are kept and ORed with LAYOUT_FULLSCREEN, which puts content under the
        // bar, and LAYOUT_STABLE, which keeps insets from jumping when bars show or hide.
        int visibility = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons exist from Android 6.0; before it the icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkIcons) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Cleared explicitly so that switching from dark to light icons works on a window
                // that had the flag set.
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * Status bar colour; the icon colour stays (enableImmersiveStatusBar sets it)
     *
     * @param color       the status bar colour
     * @param translucent true for translucent (the colour at half its alpha), false for opaque
     */
    public void setStatusBarColor(int color, boolean translucent) {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(translucent
                ? Color.argb(TRANSLUCENT_ALPHA, Color.red(color), Color.green(color), Color.blue(color))
                : color);
    }

    /**
     * Status bar height (pixels), from the system's status_bar_height; 0 when it can't be read
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimen by name at run time; an id of 0 means it was not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
