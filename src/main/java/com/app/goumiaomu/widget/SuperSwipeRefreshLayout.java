/*
 * Subclasses SwipeRefreshLayout with only the two standard constructors and adds no behaviour. The
 * refresh gesture, spinner and listener all come from the library class.
 */
package com.app.goumiaomu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout, behaves as SwipeRefreshLayout
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public SuperSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
