/*
 * Holds one per-level permission config entry: its code, name and value, its status, two icons and
 * the owning VIP level code.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

public class VipConfigBean implements IEntity {
    public String userVipLevelAuthConfigId;
    public String configCode;
    public String configName;
    public String configValue;
    public String status;
    public String icon;
    public String baseIcon;
    public String vipLevelCode;
}
