/*
 * A FrameLayout that leaves room for the status bar. When it is built, the status bar height from
 * SystemBarDecorator is added to its top padding unless the requirePaddingTop attribute is false.
 * During measurement, a fixed positive layout height grows by the same amount, so the padding does
 * not shrink the content. setRequirePaddingTop later adds or removes that height and keeps the
 * flag in step with the padding.
 */
package com.app.goumiaomu.immersive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.util.SystemBarDecorator;

@SuppressWarnings("unused")
public class GmmInsetFrameLayout extends FrameLayout {

    /**
     * Records whether the status bar height is currently included in the top padding.
     * setRequirePaddingTop reads it so the height is never added or removed twice.
     */
    private boolean mRequirePaddingTop = true;

    public GmmInsetFrameLayout(Context context) {
        this(context, null);
    }

    public GmmInsetFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GmmInsetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // If attrs is null, no XML value is found and the default of true below applies.
        TypedArray current = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.GmmInsetFrameLayout, 0, 0);
        try {
            // When the attribute is absent, the status bar padding is applied by default.
            mRequirePaddingTop = current.getBoolean(R.styleable.GmmInsetFrameLayout_requirePaddingTop, true);
        } finally {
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

        // Only an explicit pixel height counts. MATCH_PARENT (-1) and WRAP_CONTENT (-2) become 0
        // and are measured normally. For example, a height of 100px with a 24px status bar is
        // measured as exactly 124px.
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
     * Going from true to false subtracts the status bar height from the current top padding, and
     * going from false to true adds it. Passing the current value leaves the padding unchanged.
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
