// Stand-in for the WeChat open SDK (not served here): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /**
     * 0 success, -1 error, -2 cancelled by the user.
     */
    public int errCode;
    public String errStr;

    /**
     * The type of the request answered, one of the ConstantsAPI command numbers.
     */
    public abstract int getType();
}
