/*
 * Wraps fastjson's object parsing so callers get null instead of an exception, and the failure
 * message is logged under the JSONHelper tag.
 */
package com.app.goumiaomu.mbase.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.mbase.log.Log;

public class JSONHelper {

    private static final String TAG = "JSONHelper";

    /**
     * Parses a json object; an empty string or text that is not a json object gives null
     */
    public static JSONObject parseJSONObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (Exception e) {
            // Catching Exception broadly means callers must null-check the result rather than
            // handle parse errors.
            Log.w(TAG, "parseJSONObject fail: " + e.getMessage());
            return null;
        }
    }
}
