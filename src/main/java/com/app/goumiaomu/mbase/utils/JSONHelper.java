package com.app.goumiaomu.mbase.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.mbase.log.Log;

public class JSONHelper {

    private static final String TAG = "JSONHelper";

    /**
     * 解析 json 对象；空串、不是 json 对象的文本返回 null
     */
    public static JSONObject parseJSONObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (Exception e) {
            Log.w(TAG, "parseJSONObject fail: " + e.getMessage());
            return null;
        }
    }
}
