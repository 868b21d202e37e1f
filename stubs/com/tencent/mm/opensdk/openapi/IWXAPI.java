// Stand-in for the WeChat open SDK (not served here): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Sends a request to WeChat; the answer comes back later as an intent to the app's entry
     * activity, to be read with handleIntent.
     */
    boolean sendReq(BaseReq req);

    /**
     * Reads WeChat's answer out of an intent and hands it to the handler; false when the intent
     * carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
