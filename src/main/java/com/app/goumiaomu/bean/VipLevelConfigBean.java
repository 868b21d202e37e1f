/*
 * Describes one VIP level: its code, name, prices and gift amounts as strings, and a colour. It
 * also holds two nested lists: the upgrade options open from this level and its permission config
 * entries.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

import java.util.List;

public class VipLevelConfigBean implements IEntity {
    public String vipLevelConfigId;
    public String vipLevelCode;
    public String vipLevelName;
    public String openMoney;
    public String openDoubleMoney;
    public String giftMoneyByYear;
    public String giftMoneyByMonth;
    public String colour;
    public String upVipLevelFlag;
    public String status;
    public String remark;

    public List<UserUpVipLevelBean> upVipLevelList;
    public List<VipConfigBean> authConfigList;
}
