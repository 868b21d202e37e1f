package com.app.goumiaomu.bean;

/**
 * Purpose of a payment. name() returns the lowercase constants as written.
 */
public enum PayChannelType {
    recharge,//充值
    buyVip,//购买会员
    companyAuth//企业认证
}
