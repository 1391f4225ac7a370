// Stand-in for the Alipay SDK's payment (com.alipay.sdk.app.PayTask), which the registry does not
// serve: no Alipay app or server. It answers unpaid (6001, the user left) unless a test sets [userPays].
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Stand-in setting for tests only: the user pays (9000). */
    public static volatile boolean userPays = false;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", userPays ? "9000" : "6001");
        answer.put("result", userPays ? orderInfo : "");
        answer.put("memo", userPays ? "" : "用户中途取消");
        return answer;
    }
}
