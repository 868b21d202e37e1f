/*
 * Carries a user's coin account and daily task flags as parsed by Gson, with each field bound to
 * the JSON key named in its annotation; coin amounts stay strings.
 */
package com.app.goumiaomu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAccountBean implements Serializable {
    /**
     * Kept fixed so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 8696060397955639567L;
    @SerializedName("status")
    public String status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("coinNum")
    public String coinNum;
    @SerializedName("lockCoinNum")
    public String lockCoinNum;
    @SerializedName("todayCoinNum")
    public String todayCoinNum;
    @SerializedName("todaySignState")
    public boolean todaySignState;
    @SerializedName("todayPushState")
    public boolean todayPushState;
    @SerializedName("todayPullState")
    public boolean todayPullState;
    @SerializedName("authState")
    public boolean authState;

}
