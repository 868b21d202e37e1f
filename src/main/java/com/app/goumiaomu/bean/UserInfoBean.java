/*
 * Carries a user's profile, counters and VIP state for Gson parsing and Serializable passing. The
 * annotated fields are private and exposed only through getters, so callers can read them but not
 * change them. The VIP fields and the nested company record are public and unannotated, so Gson
 * binds them by their field names. The counters stay strings exactly as the JSON holds them.
 */
package com.app.goumiaomu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private static final long serialVersionUID = 9162635333110749051L;
    @SerializedName("username")
    private String username;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("authType")
    private int authType;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("companyAuthType")
    private int companyAuthType;
    @SerializedName("pullProductNum")
    private String pullProductNum;
    @SerializedName("storeBeFavoriteNum")
    private String storeBeFavoriteNum;
    @SerializedName("favoriteNum")
    private String favoriteNum;
    @SerializedName("footPrintNum")
    private String footPrintNum;
    @SerializedName("pushProductNum")
    private String pushProductNum;

    public String vipLevelCode;

    public String expiredVipLevelCode;

    public String vipEndTime;

    /**
     * Boxed, so it stays null when the JSON omits it, unlike the int and boolean fields, which
     * default to 0 and false.
     */
    public Integer vipState;

    @SerializedName("favoriteStoreState")
    private boolean favoriteStoreState;

    /**
     * Filled from a nested JSON object of the same name; null when the response has none.
     */
    public UserCompanyAuthDTO userCompanyAuthDTO;

    public String getUsername() {
        return username;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyAuthType() {
        return companyAuthType;
    }

    public int getAuthType() {
        return authType;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPullProductNum() {
        return pullProductNum;
    }

    public String getFavoriteNum() {
        return favoriteNum;
    }

    public String getFootPrintNum() {
        return footPrintNum;
    }

    public String getPushProductNum() {
        return pushProductNum;
    }

    public String getStoreBeFavoriteNum() {
        return storeBeFavoriteNum;
    }

    public boolean isFavoriteStoreState() {
        return favoriteStoreState;
    }

}
