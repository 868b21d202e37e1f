/*
 * Sends requests that mark the user's messages as read, either all at once or one by id, and
 * passes each response to the given callback.
 */
package com.app.goumiaomu.message;

import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.net.GmmApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MMessageData {
    private static final String TAG = "MMessageData";

    /**
     * 未读转已读
     */
    public static void readAll(OkHttpHelper.Callback mCallback) {
        HashMap<String, String> params = new HashMap<>();
        GmmApi.getRequestInstance().requestDataWithGet(mCallback, params, "/user/msg/front/readAll", "true");
    }

    /**
     * 转变已读
     */
    public static void readSingle(String id, OkHttpHelper.Callback mCallback) {
        Gson gson = new Gson();
        List<String> ids = new ArrayList<>();
        ids.add(id);
        // The id is sent as a one-element JSON array, so "42" becomes ["42"].
        String json = gson.toJson(ids);
        GmmApi.getRequestInstance().requestDataWithJson(mCallback, json, "/user/msg/front/read", "true");
    }
}
