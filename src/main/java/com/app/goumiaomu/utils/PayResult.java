/*
 * Holds the two fields read from an Alipay result map; a null map or a missing key leaves that
 * getter returning null.
 */
package com.app.goumiaomu.utils;

import java.util.Map;

/**
 * Alipay's pay result: resultStatus 9000 paid, 6001 cancelled by the user
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
