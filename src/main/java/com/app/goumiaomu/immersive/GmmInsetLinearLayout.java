/*
 * A LinearLayout that extends its top padding by the status bar height, which it gets from
 * SystemBarDecorator. This is on by default and can be turned off with the requirePaddingTop
 * attribute. When the layout params give a fixed height, measurement adds the same height so the
 * children keep their full space. setRequirePaddingTop can switch the padding later, and
 * mRequirePaddingTop keeps the padding and the flag in agreement.
 */
package com.app.goumiaomu.immersive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.util.SystemBarDecorator;

@SuppressWarnings("unused")
public class GmmInsetLinearLayout extends LinearLayout {

    /**
     * True while the status bar height is part of getPaddingTop(). Any other code that changes the
     * top padding must keep this in mind.
     */
    private boolean mRequirePaddingTop = true;

    public GmmInsetLinearLayout(Context context) {
        this(context, null);
    }

    public GmmInsetLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GmmInsetLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray current = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.GmmInsetLinearLayout, 0, 0);
        try {
            // The attribute defaults to true, so top padding is applied unless turned off in XML.
            mRequirePaddingTop = current.getBoolean(R.styleable.GmmInsetLinearLayout_requirePaddingTop, true);
        } finally {
            current.recycle();
        }

        if (mRequirePaddingTop) {
            setPaddingTop();
        }
    }

    /**
     * This adds to the existing top padding instead of replacing it, so padding set in XML is kept
     * below the status bar gap.
     */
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

        // Negative sizes such as MATCH_PARENT and WRAP_CONTENT become 0 and keep the incoming
        // spec. For example, 48px plus a 24px status bar gives an EXACTLY spec of 72px.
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

    /**
     * This only adjusts the padding when the value actually changes, so repeated calls with the
     * same value are harmless.
     */
    public void setRequirePaddingTop(boolean require) {
        if (mRequirePaddingTop != require) {
            if (mRequirePaddingTop) {
                setPadding(getPaddingLeft(), getPaddingTop() - SystemBarDecorator.getStatusBarHeight(getContext()),
                        getPaddingRight(), getPaddingBottom());
            } else {
                setPaddingTop();
            }
        }
        mRequirePaddingTop = require;
    }
}
