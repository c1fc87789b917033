// Stand-in for the billing service's payment call (com.alipay.sdk.app.PayTask), which cannot be
// reached here: every payment answers unpaid (resultStatus "4000", the payment failed).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {}

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "no billing service here");
        return result;
    }
}
