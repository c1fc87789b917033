/*
 * Keeps the resultStatus and result entries of a payment result map; a missing key leaves the
 * matching field null.
 */
package com.solneto.xbqcore.ui;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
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
