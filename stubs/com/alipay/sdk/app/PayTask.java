// Stand-in for the Alipay SDK (not served here). Alipay is billing: the stand-in cashier answers
// every order UNPAID (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays one order through the Alipay cashier. payV2 blocks until the cashier answers, so callers
 * run it off the main thread.
 */
public class PayTask {

    /**
     * The user left the cashier without paying.
     */
    private static final String STATUS_USER_CANCEL = "6001";
    /**
     * The activity the cashier opens over.
     */
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo   the signed order string from the server
     * @param showLoading whether the cashier shows a loading indicator while it starts
     * @return resultStatus, result ("" as the order was not paid) and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // The Alipay SDK opens the cashier and reports the real outcome. This stub ignores both
        // arguments, opens nothing and returns at once with 6001.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCEL);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
