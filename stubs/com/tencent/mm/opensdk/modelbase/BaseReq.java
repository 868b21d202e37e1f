// Stand-in for the WeChat open SDK (not served here): a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /**
     * The request type, one of the ConstantsAPI command numbers.
     */
    public abstract int getType();
}
