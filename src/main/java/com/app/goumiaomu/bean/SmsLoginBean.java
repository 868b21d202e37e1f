/*
 * Holds the access token from a login reply, behind a getter and setter on the snake_case field.
 */
package com.app.goumiaomu.bean;

import java.io.Serializable;

public class SmsLoginBean implements Serializable {
    private static final long serialVersionUID = 4415075462874888971L;
    private String access_token;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String token) {
        access_token = token;
    }

}
