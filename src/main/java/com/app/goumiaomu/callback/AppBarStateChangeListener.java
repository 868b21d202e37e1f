/*
 * Turns AppBarLayout offset callbacks into three states: every raw offset is reported first, and
 * the state only when it changes.
 */
package com.app.goumiaomu.callback;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Listens to an AppBarLayout expanding and collapsing.
 * onMyOffsetChanged is called on every offset; onStateChanged only when the state (expanded, collapsed, in between) changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means an initial half-scrolled offset reports no state, while the first
     * full expand or collapse does.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onMyOffsetChanged(appBarLayout, verticalOffset);
        State state;
        // Offset 0 is tested first, so a bar with a total scroll range of 0 counts as expanded,
        // not collapsed. Example with range 300: -300 is collapsed, -120 is idle, 0 is expanded.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    /**
     * Called on every offset change; a verticalOffset of 0 means fully expanded
     */
    public abstract void onMyOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

    /**
     * Called when the state changes
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
