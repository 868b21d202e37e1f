// Stand-in for the flyco tab layout library (the served 3.0.0 lacks what the app calls): a plain
// CustomTabEntity.
package com.flyco.tablayout.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab built from a title and two icon resource ids.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
