/*
 * Holds one VIP upgrade option: level code and name, term in years and price.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

public class UserUpVipLevelBean implements IEntity {
    public String vipLevelCode;

    public String vipLevelName;

    public String yearNum;

    public String openMoney;
}
