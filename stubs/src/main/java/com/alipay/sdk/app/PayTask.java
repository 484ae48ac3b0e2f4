// Stand-in for the Alipay payment SDK (billing): every payment comes back unpaid, cancelled by the user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link #payV2} answers resultStatus 6001 (the user cancelled), as when the payment sheet is
 * closed without paying. Only a test may make it answer otherwise, through
 * {@link #setResultForTest}; app code never calls that.
 */
public class PayTask {
    private static volatile Map<String, String> resultForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored and it returns at once; the SDK's payV2 blocks until the user
     * finishes paying.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (resultForTest != null) {
            result.putAll(resultForTest);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    /** FOR TESTS ONLY: the map payV2 answers from now on; null restores the unpaid answer. */
    public static void setResultForTest(Map<String, String> result) {
        resultForTest = result;
    }
}
