// Stand-in for the NetEase YiDun captcha callbacks (com.netease.nis.captcha.CaptchaListener).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    /** result "true"/"false"; validate is the token the app's server checks (empty on failure). */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
