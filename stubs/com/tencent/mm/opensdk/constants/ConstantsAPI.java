// Stand-in for the WeChat open SDK (not served here): request and response type numbers.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /**
     * Type of a WeChat Pay request and of its response.
     */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
