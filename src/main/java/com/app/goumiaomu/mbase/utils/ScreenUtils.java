/*
 * Holds the screen size and density read from the app resources' DisplayMetrics and tests how much
 * of a view lies inside those bounds. The singleton is built on first use, so later calls see the
 * metrics from that moment. Both visibility checks take the view's on-screen position, trim its
 * width and height by the parts past each screen edge, and compare what is left.
 */
package com.app.goumiaomu.mbase.utils;

import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtils {

    public final int width;
    public final int height;
    public final float density;
    public final int densityDpi;

    private static class SingletonHolder{
        private static final ScreenUtils INSTANCE = new ScreenUtils();
    }

    public static ScreenUtils instance() {
        return SingletonHolder.INSTANCE;
    }

    private ScreenUtils() {
        DisplayMetrics dm = ResUtils.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
    }

    public static int getWidth(){
        return ScreenUtils.instance().width;
    }

    public static int getHeight(){
        return ScreenUtils.instance().height;
    }

    public static float getDensity(){
        return ScreenUtils.instance().density;
    }

    public static boolean isViewInScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];

        int width = view.getWidth();
        int height = view.getHeight();
        // A view that is not laid out yet or has zero size counts as off screen.
        if(width<=0||height<=0){
            return false;
        }

        int right = x + view.getWidth();
        int bottom = y + view.getHeight();

        int validWidth = width;
        int validHeight = height;
        if(x<0){
            validWidth+=x;
        }
        if(y<0){
            validHeight+=y;
        }
        if(right>getWidth()){
            validWidth-=(right-getWidth());
        }
        if(bottom>getHeight()){
            validHeight-=(bottom-getHeight());
        }

        // Example: a 100 px wide view at x = -30 keeps 70 px and counts as visible; any positive
        // overlap in both directions is enough.
        return validWidth>0&&validHeight>0;
    }

    /**
     * 判断一个view大部分是否处于屏幕中
     */
    public static boolean isViewInScreenMost(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];

        int width = view.getWidth();
        int height = view.getHeight();
        if(width<=0||height<=0){
            return false;
        }

        int right = x + view.getWidth();
        int bottom = y + view.getHeight();

        int validWidth = width;
        int validHeight = height;
        if(right>getWidth()){
            validWidth-=(right-getWidth());
        }
        if(x<0){
            validWidth+=Math.min(x,0);
        }
        if(bottom>getHeight()){
            validHeight-=(bottom-getHeight());
        }
        if(y<0){
            validHeight+=Math.min(y,0);
        }
        // Needs at least half of each side: a 100 px wide view at x = -60 keeps 40, below 50, so
        // it fails; integer halving lets a 101 px side pass with 50.
        return validWidth>=width/2&&validHeight>=height/2;
    }
}
