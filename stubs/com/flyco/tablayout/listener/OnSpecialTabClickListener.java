// Stand-in for the flyco tab layout library (the served 3.0.0 lacks what the app calls): click
// callback of CommonTabLayout's special tab.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a special tab (one with an empty title). Such a tap selects nothing.
 */
public interface OnSpecialTabClickListener {

    void onClick(int position);
}
