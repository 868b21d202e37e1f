// Stand-in for the flyco tab layout library (the served 3.0.0 lacks what the app calls): tap
// callbacks of CommonTabLayout and SlidingTabLayout2.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab.
 */
public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped and is now selected.
     */
    void onTabSelect(int position);

    /**
     * The tab that was already selected was tapped again.
     */
    void onTabReselect(int position);
}
