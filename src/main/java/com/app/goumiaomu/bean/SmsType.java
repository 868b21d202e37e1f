/*
 * Four kinds of SMS request, from login to mobile update.
 */
package com.app.goumiaomu.bean;

public enum  SmsType {
    login,//登陆
    update_password,
    forget_password,
    update_mobile
}
