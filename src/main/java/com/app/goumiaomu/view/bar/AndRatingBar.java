/*
 * Applies tint colours from XML attributes to an AppCompatRatingBar, reading them once in the
 * constructors.
 */
package com.app.goumiaomu.view.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.app.goumiaomu.R;

/**
 * A star rating bar. XML attributes: starColor the chosen stars' colour, subStarColor the half stars' (secondary progress) colour, bgColor the other stars' colour;
 * when keepOriginColor is true the star images keep their own colours, untinted.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context) {
        // Built from code there are no attributes, so no tints are applied.
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is passed so theme styles can supply the attributes; a defStyleRes of 0
        // adds no default style.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AndRatingBar, defStyleAttr, 0);
        try {
            boolean keepOriginColor = typedArray.getBoolean(R.styleable.AndRatingBar_keepOriginColor, false);
            // Each tint is applied only when its attribute is given, so unset ones keep the tint
            // from the theme.
            if (!keepOriginColor) {
                ColorStateList starColor = typedArray.getColorStateList(R.styleable.AndRatingBar_starColor);
                if (starColor != null) {
                    setProgressTintList(starColor);
                }
                ColorStateList subStarColor = typedArray.getColorStateList(R.styleable.AndRatingBar_subStarColor);
                if (subStarColor != null) {
                    setSecondaryProgressTintList(subStarColor);
                }
                ColorStateList bgColor = typedArray.getColorStateList(R.styleable.AndRatingBar_bgColor);
                if (bgColor != null) {
                    setProgressBackgroundTintList(bgColor);
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading a colour throws.
            typedArray.recycle();
        }
    }
}
