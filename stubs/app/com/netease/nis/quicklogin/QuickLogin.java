// Stand-in for the NetEase YiDun one-click (carrier) login (com.netease.nis.quicklogin.QuickLogin), which
// the registry does not serve: no carrier and no authorization page; it answers as its user would, per
// the settings below, posted to the main thread. The app's server checks the token it gives.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import java.util.UUID;

public class QuickLogin {
    /** Stand-in setting: the masked number the carrier gives; null when prefetching fails. */
    public static volatile String maskedNumber = "138****8888";
    /** Stand-in setting: the user taps "一键认证" (true) or leaves the page (false). */
    public static volatile boolean userAgrees = true;
    /** Stand-in setting: the id of a custom view the user taps on the page instead; null for none. */
    public static volatile String tappedViewId;
    private static final QuickLogin INSTANCE = new QuickLogin();
    private UnifyUiConfig uiConfig;
    private boolean prefetched;

    public static QuickLogin getInstance(Context context, String businessId) {
        return INSTANCE;
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String number = maskedNumber;
        post(() -> {
            prefetched = number != null;
            if (prefetched) listener.onGetMobileNumberSuccess(token(), number);
            else listener.onGetMobileNumberError(token(), "预取号失败");
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        String tapped = tappedViewId;
        boolean agrees = userAgrees;
        post(() -> {
            if (prefetched && tapped != null && uiConfig != null && uiConfig.tapCustomView(tapped)) return;
            if (!prefetched) listener.onGetTokenError(token(), "未预取号");
            else if (agrees) listener.onGetTokenSuccess(token(), "access-" + UUID.randomUUID());
            else listener.onGetTokenError(token(), "用户取消");
        });
    }

    /** Closes the authorization page; the stand-in shows none. */
    public void quitActivity() {
    }

    private static String token() {
        return "yd-" + UUID.randomUUID();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
