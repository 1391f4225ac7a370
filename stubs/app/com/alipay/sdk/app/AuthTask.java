// Stand-in for the Alipay SDK's authorization (com.alipay.sdk.app.AuthTask), which the registry does
// not serve: no Alipay app or server; it answers as its user would, per [userAgrees].
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    /** Stand-in setting: the user agrees (resultStatus 9000) or cancels (6001). */
    public static volatile boolean userAgrees = true;

    public AuthTask(Activity activity) {
    }

    /** Blocks like the real call; run it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        if (userAgrees) {
            UUID id = UUID.randomUUID();
            String fresh = id.toString().replace("-", "");
            answer.put("resultStatus", "9000");
            answer.put("result", "success=true&result_code=200&auth_code=" + fresh.substring(0, 16)
                    + "&alipay_open_id=" + fresh.substring(16)
                    + "&user_id=" + String.format("2088%012d", (id.getMostSignificantBits() >>> 1) % 1_000_000_000_000L));
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户取消");
        }
        return answer;
    }
}
