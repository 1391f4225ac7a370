// Stand-in for the NetEase YiDun captcha (com.netease.nis.captcha.Captcha), which the registry does not
// serve: it shows nothing and answers as its user would, per [answer], posted to the main thread.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public class Captcha {
    public enum CloseType {USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE}

    /** Stand-in setting: what the user does with the captcha. */
    public enum Answer {PASS, FAIL, CLOSE}

    public static volatile Answer answer = Answer.PASS;
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener == null) return;
        Answer given = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onReady();
            if (given == Answer.PASS) {
                listener.onValidate("true", "validate-" + UUID.randomUUID(), "验证通过");
                listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            } else if (given == Answer.FAIL) {
                listener.onValidate("false", "", "验证失败");
            } else {
                listener.onClose(CloseType.USER_CLOSE);
            }
        });
    }
}
