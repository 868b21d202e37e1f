package com.app.goumiaomu.home.model;

/**
 * 首页切换 tab 的消息，经 HomeTabViewModel 发给 MainTabActivity。
 * needSwitch 为 true 时切到 pageIndex 对应的 tab。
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
