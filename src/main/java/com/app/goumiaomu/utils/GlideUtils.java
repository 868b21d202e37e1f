package com.app.goumiaomu.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    /**
     * 按 ImageView 自身的 scaleType 显示网络或本地图片
     */
    public static void displayNativeWithUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 拉伸铺满 ImageView 显示
     */
    public static void displayNativeWithFitXY(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(imageView).load(url).dontTransform().into(imageView);
    }
}
