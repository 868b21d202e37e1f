/*
 * Loads an image from a URL or a path into an ImageView through Glide, tying the request to that
 * view's lifecycle.
 */
package com.app.goumiaomu.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images with Glide
 */
public class GlideUtils {

    /**
     * Shows a network or local image with the ImageView's own scaleType
     */
    public static void displayNativeWithUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Shows it stretched to fill the ImageView
     */
    public static void displayNativeWithFitXY(ImageView imageView, String url) {
        // Set before loading so the stretch applies to whatever Glide delivers.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // dontTransform stops Glide from fitting or cropping by scaleType, so the whole image
        // reaches the view and FIT_XY stretches it.
        Glide.with(imageView).load(url).dontTransform().into(imageView);
    }
}
