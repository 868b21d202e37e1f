/*
 * A FrameLayout that asks for window insets to be dispatched again each time a child view is
 * added. Children attached after the first inset pass, such as a fragment's view placed into this
 * container, would otherwise wait until the next dispatch before they could apply insets.
 */
package com.app.goumiaomu.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GmmFragmentFrameLayout extends FrameLayout {

    public GmmFragmentFrameLayout(Context context) {
        this(context, null);
    }

    public GmmFragmentFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GmmFragmentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Insets are dispatched when the window lays out. A late child misses that pass
                // unless a new one is requested here.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

    }
}
