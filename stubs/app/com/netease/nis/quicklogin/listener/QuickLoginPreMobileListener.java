// Stand-in for the NetEase YiDun quick-login prefetch callbacks
// (com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
