// Stand-in for the Alipay SDK (not served here). Alipay is billing: the stand-in cashier answers
// every order UNPAID (resultStatus 6001, cancelled by the user). Only a test may make it answer
// otherwise, through setTestResultStatus.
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
     * The order was paid.
     */
    private static final String STATUS_PAID = "9000";

    private static volatile String resultStatus = STATUS_USER_CANCEL;

    /**
     * The activity the cashier opens over.
     */
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only tests call this: the resultStatus the stand-in cashier answers every later order with
     * ("9000" paid, "6001" cancelled, the default).
     */
    public static void setTestResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * @param orderInfo   the signed order string from the server
     * @param showLoading whether the cashier shows a loading indicator while it starts
     * @return resultStatus, result (the paid order's string to verify, "" when not paid) and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        boolean paid = STATUS_PAID.equals(status);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : STATUS_USER_CANCEL.equals(status) ? "用户中途取消" : "支付未完成");
        return result;
    }
}
