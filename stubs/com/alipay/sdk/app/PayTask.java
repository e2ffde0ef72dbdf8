/* Stand-in for the Alipay SDK (alipaySdk, not served here): PayTask as PtbPayActivity and EnsureOrderActivity call it. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK hands the order to the Alipay app or its own cashier page and blocks until the user is
 * done. This stand-in has neither, so no payment ever completes here: every order comes back
 * with resultStatus 6001 (not completed) and stays unpaid on the server.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Call it off the main thread, as with the SDK; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
