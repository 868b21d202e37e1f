/*
 * Mutable message with public fields and plain setters; the defaults are false and 0, so a fresh
 * instance asks for no switch.
 */
package com.app.goumiaomu.home.model;

/**
 * A message to switch the home tab, sent to MainTabActivity through HomeTabViewModel.
 * When needSwitch is true it switches to the tab of pageIndex.
 */
public class HomeSwitcher {

    public boolean needSwitch;

    public int pageIndex;

    public void setNeedSwitch(boolean needSwitch) {
        this.needSwitch = needSwitch;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
