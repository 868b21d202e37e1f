// Stand-in for the WeChat open SDK (not served here): receiver of what IWXAPI.handleIntent finds
// in an intent from WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /**
     * WeChat asks the app for something.
     */
    void onReq(BaseReq req);

    /**
     * WeChat answers a request the app sent.
     */
    void onResp(BaseResp resp);
}
