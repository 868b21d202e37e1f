/*
 * Static entry points for the home screen's server calls: user info, rights, VIP level settings
 * and messages. Each method builds an empty parameter map and sends a GET through the shared
 * GmmApi request instance to a fixed path. The caller's OkHttpHelper.Callback is handed straight
 * through, so parsing the result and handling errors is the caller's job.
 */
package com.app.goumiaomu.home.model;

import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.net.GmmApi;

import java.util.HashMap;

public class MHomeData{
    private static final String TAG = "MHomeData";

    /**
     * 获取 个人信息接口
     */
    public static void getUserInfo(OkHttpHelper.Callback mCallback){
        // Nothing is added to the map, so these requests carry no caller-supplied parameters.
        HashMap<String, String> map = new HashMap<>();
        GmmApi.getRequestInstance().requestDataWithGet(mCallback,map, "/system/user/front/getUserInfo","true");
    }
    /**
     * 获取我的权益 接口
     */
    public static void getMyRights(OkHttpHelper.Callback mCallback){
        HashMap<String, String> map = new HashMap<>();
        // The same request pattern as getUserInfo: only the path differs, and "true" is passed
        // unchanged as the last argument.
        GmmApi.getRequestInstance().requestDataWithGet(mCallback,map, "/user/vipLevelAuthConfig/front/getList","true");
    }

    /**
     * 获取会员等级配置 接口
     */
    public static void getVipConfig(OkHttpHelper.Callback mCallback){
        HashMap<String, String> map = new HashMap<>();
        GmmApi.getRequestInstance().requestDataWithGet(mCallback,map, "/user/vipLevelConfig/front/list","true");
    }

    /**
     * 获取系统消息 接口
     */
    public static void getSystemMSg(OkHttpHelper.Callback mCallback){
        HashMap<String, String> map = new HashMap<>();
        // The returned message list reaches the caller only through mCallback, because these
        // methods return nothing.
        GmmApi.getRequestInstance().requestDataWithGet(mCallback,map, "/user/msg/front/list","true");
    }

    /**
     * 客服消息 接口
     */
    public static void getServiceMSg(OkHttpHelper.Callback mCallback){
        HashMap<String, String> map = new HashMap<>();
        GmmApi.getRequestInstance().requestDataWithGet(mCallback,map, "/user/msg/front/list","true");
    }
}
