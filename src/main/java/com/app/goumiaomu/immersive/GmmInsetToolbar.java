/*
 * A Toolbar that reaches up under the status bar. It adds the status bar height from
 * SystemBarDecorator to its top padding unless requirePaddingTop is false. It also raises any
 * minimum height from its style by the same amount. When measured with a fixed layout height, it
 * makes that height taller too, so the toolbar's own content area stays the same size.
 * setRequirePaddingTop adds or removes the padding later and uses mRequirePaddingTop to avoid
 * doing it twice.
 */
package com.app.goumiaomu.immersive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.util.SystemBarDecorator;

@SuppressWarnings("unused")
public class GmmInsetToolbar extends Toolbar {
    private boolean mRequirePaddingTop = true;

    public GmmInsetToolbar(Context context) {
        this(context, null);
    }

    public GmmInsetToolbar(Context context, AttributeSet attrs) {
        // Passing toolbarStyle keeps the theme's default Toolbar styling, including its minimum
        // height.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public GmmInsetToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray current = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.GmmInsetToolbar, 0, 0);
        try {
            // The attribute defaults to true, so padding is applied unless disabled in XML.
            mRequirePaddingTop = current.getBoolean(R.styleable.GmmInsetToolbar_requirePaddingTop, true);
        } finally {
            current.recycle();
        }

        if (mRequirePaddingTop) {
            setPaddingTop();
        }

        // The minimum height comes from the toolbar style. Raising it by the status bar height,
        // for example from 56px to 80px with a 24px bar, keeps the usable area at the styled
        // minimum. A value of 0 means no minimum and is left alone.
        final int minimumHeight = ViewCompat.getMinimumHeight(this);
        if (minimumHeight > 0) {
            setMinimumHeight(minimumHeight + SystemBarDecorator.getStatusBarHeight(getContext()));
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

        // MATCH_PARENT and WRAP_CONTENT are negative, so they become 0 and the toolbar is measured
        // normally. A positive height is made taller by the status bar height.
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
     * The padding changes only when the flag actually flips. The height added to the minimum in
     * the constructor is not changed here.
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
