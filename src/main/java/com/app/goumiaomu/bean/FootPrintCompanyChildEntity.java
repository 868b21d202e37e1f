package com.app.goumiaomu.bean;

import java.io.Serializable;

public class FootPrintCompanyChildEntity implements Serializable  {
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 6500553327473044680L;

    public String userId;
    public String headUrl;
    public String reservationTimeTitle;//其他国际贸易 | 3年   |9-20每月
    public int authType;//基础VIP 1 普通VIP 2 无
    public int companyAuthType;//是否认证 1 认证 0 未认证
    public UserCompanyAuthDTO userCompanyAuthDTO;
    public String vipLevelCode;
}
