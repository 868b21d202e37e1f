/*
 * Holds a recharge prepayment reply: result code and message, the payment parameters including
 * signature fields, and the trade number, all as strings.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

public class RechargePreBean implements IEntity {
    public String code;
    public String msg;
    public String prepayId;
    public String appId;
    public String timeStamp;
    public String nonceStr;
    public String packageContent;
    public String mchId;
    public String signType;
    public String paySign;
    public String tradeNo;
}
