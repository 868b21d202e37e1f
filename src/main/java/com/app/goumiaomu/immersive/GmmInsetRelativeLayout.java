/*
 * A RelativeLayout that keeps its content below the status bar. By default its top padding is
 * increased by the SystemBarDecorator status bar height, and the requirePaddingTop attribute can
 * turn this off. A fixed layout height is enlarged by that same height when measured.
 * setRequirePaddingTop adds or removes the extra padding at run time, using mRequirePaddingTop to
 * know the current state.
 */
package com.app.goumiaomu.immersive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.util.SystemBarDecorator;

@SuppressWarnings("unused")
public class GmmInsetRelativeLayout extends RelativeLayout {

    /**
     * Shows whether the status bar height has already been added to the top padding.
     */
    private boolean mRequirePaddingTop = true;

    public GmmInsetRelativeLayout(Context context) {
        this(context, null);
    }

    public GmmInsetRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GmmInsetRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray current = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.GmmInsetRelativeLayout, 0, 0);
        try {
            // The attribute defaults to true when the XML leaves it out.
            mRequirePaddingTop = current.getBoolean(R.styleable.GmmInsetRelativeLayout_requirePaddingTop, true);
        } finally {
            // A TypedArray must be recycled after use. The finally block makes sure this happens
            // even if reading the attribute throws.
            current.recycle();
        }

        if (mRequirePaddingTop) {
            setPaddingTop();
        }
    }

    protected void setPaddingTop() {
        setPadding(getPaddingLeft(), getPaddingTop() + SystemBarDecorator.getStatusBarHeight(getContext()),
                getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Only a positive pixel height is enlarged. A height of 200px with a 24px status bar
        // becomes an exact 224px, while MATCH_PARENT and WRAP_CONTENT pass through unchanged.
        int metricsHeight = (params.height > 0 ? params.height : 0);
        if (metricsHeight > 0) {
            metricsHeight += SystemBarDecorator.getStatusBarHeight(getContext());
        }

        setFitsSystemWindows(true);

        if (metricsHeight > 0) {
            super.onMeasure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(metricsHeight, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRequirePaddingTop(boolean require) {
        if (mRequirePaddingTop != require) {
            if (mRequirePaddingTop) {
                // Removes exactly the amount that setPaddingTop added, which brings back the
                // padding that was there before.
                setPadding(getPaddingLeft(), getPaddingTop() - SystemBarDecorator.getStatusBarHeight(getContext()),
                        getPaddingRight(), getPaddingBottom());
            } else {
                setPaddingTop();
            }
        }
        mRequirePaddingTop = require;
    }
}
