// Stand-in for the flyco tab layout library (the served 3.0.0 lacks what the app calls): what one
// CommonTabLayout tab shows.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the icons for the selected and unselected state.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
