/*
 * Sends app requests through OkHttpHelper as a GET with query params, a POST with a JSON body, or
 * a file upload. Each request goes to MBusinessConfig's base URL plus the trimmed path. When
 * isNeedLogin is the string "true", the access token is read from MLoginCache and sent as a Bearer
 * Authorization header. Results arrive asynchronously through the callback passed in.
 */
package com.app.goumiaomu.net;

import android.text.TextUtils;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求
 */
public class GmmApi {

    private static GmmApi sInstance;

    /**
     * Creates the shared instance lazily. The second null check inside the lock stops two threads
     * that both passed the first check from each building an instance.
     */
    public static GmmApi getRequestInstance(){
        if (null == sInstance) {
            synchronized (GmmApi.class){
                if (null == sInstance) {
                    sInstance = new GmmApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * get方式请求
     * @param mCallback 回调函数
     * @param params 请求数据
     * @param mStrUrl 请求链接
     * @param isNeedLogin 是否需要token登录请求
     * @return 固定为 false
     */
    public boolean requestDataWithGet(OkHttpHelper.Callback mCallback, Map<String, String> params, String mStrUrl, String isNeedLogin){
        Map<String, String> mAddHead = new HashMap<>();
        String token = "";
        String tokenPrefix = "Bearer ";
        // TextUtils.equals accepts null, so a null flag counts as not needing login.
        if (TextUtils.equals("true",isNeedLogin)) {
            token = MLoginCache.instance().getAccessToken();
        }

        // An empty or null token sends no Authorization header at all, rather than a bare "Bearer
        // ".
        if (!TextUtils.isEmpty(token)) {
            mAddHead.put("Authorization", tokenPrefix + token);
        }

        OkHttpHelper.getInstance().getAsync(MBusinessConfig.getBaseUrl()+mStrUrl.trim(),params,mAddHead,mCallback);
        // The return value is fixed at false; the response only comes through mCallback.
        return false;
    }

    /**
     * json 方式请求
     * @param mCallback 回调函数
     * @param mStrContent 请求的json体
     * @param mStrUrl 请求链接
     * @param isNeedLogin 是否需要token登录请求
     */
    public void requestDataWithJson(OkHttpHelper.Callback mCallback, String mStrContent, String mStrUrl, String isNeedLogin){
        Map<String, String> mAddHead = new HashMap<>();
        String token = "";
        String tokenPrefix = "Bearer ";
        if (TextUtils.equals("true",isNeedLogin)) {
            token = MLoginCache.instance().getAccessToken();
        }

        if (!TextUtils.isEmpty(token)) {
            mAddHead.put("Authorization", tokenPrefix + token);
        }

        OkHttpHelper.getInstance().postJsonAsync(MBusinessConfig.getBaseUrl()+mStrUrl.trim(), mStrContent, mAddHead, mCallback);
    }

    /**
     * File 方式请求
     * @param mCallback 回调函数
     * @param mParamKey 文件参数键
     * @param mFile 文件
     * @param mStrUrl 请求链接
     * @param isNeedLogin 是否需要token登录请求
     */
    public void requestDataWithFile(OkHttpHelper.Callback mCallback, String mParamKey, File mFile
            , String mStrUrl, String isNeedLogin){

        Map<String, String> mAddHead = new HashMap<>();
        String token = "";
        String tokenPrefix = "Bearer ";
        // Unlike the GET and JSON methods, this adds the header as soon as login is requested,
        // whatever the token holds.
        if (TextUtils.equals("true",isNeedLogin)) {
            token = MLoginCache.instance().getAccessToken();
            mAddHead.put("Authorization", tokenPrefix + token);
        }

        OkHttpHelper.getInstance().uploadFile(MBusinessConfig.getBaseUrl()+mStrUrl.trim(), mFile, mParamKey , mAddHead, mCallback);

    }

}
