/*
 * The two payment methods a caller can choose from.
 */
package com.app.goumiaomu.bean;

public enum PayMode {
    ALIPAY,
    WECHAT
}
