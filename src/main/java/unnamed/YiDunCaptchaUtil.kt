/*
 * Wraps the NetEase Yidun captcha SDK: the constructor stores success, failure and close callbacks
 * and builds one listener, and startVerify configures and shows a captcha for an activity. A
 * non-empty validate token from the SDK goes to the success callback, an empty one sends the
 * stored captcha id to the failure callback, and any close other than a successful one triggers
 * the close callback. If the id or mode is empty, startVerify skips the SDK and reports success
 * with the id.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.app.AppEnvironment
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener

class YiDunCaptchaUtil(
    successCallback: Callback2<String, Unit>,
    failCallback: Callback2<String, Unit>,
    closeCallback: Callback0<Unit>
) {
    private val onSuccess: Callback2<String, Unit>
    private val onFail: Callback2<String, Unit>
    private val onClose: Callback0<Unit>
    private var captchaId: String = ""
    private val logTag = "YDVerifyCaptchaUtil"
    private var captchaListener: CaptchaListener? = null

    init {
        onSuccess = successCallback
        onFail = failCallback
        onClose = closeCallback
        // captchaListener is null at this point on every construction, so each instance builds its
        // own listener.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // A successful close is excluded here, so a passed verification reaches only
                    // the success callback.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) onClose.invoke()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE ->
                            log(logTag, "YiDunVerify onClose 用户关闭验证码 ")

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE ->
                            log(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")

                        Captcha.CloseType.TIP_CLOSE ->
                            log(logTag, "YiDunVerify onClose loading关闭")

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    log(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    log(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    log(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        log(logTag, "YiDunVerify 验证成功 ")
                        onSuccess.invoke(validate)
                    } else {
                        log(logTag, "YiDunVerify 验证失败 ")
                        // This is the id stored by the latest startVerify call, or empty if none
                        // was stored.
                        onFail.invoke(captchaId)
                    }
                }
            }
        }
    }

    fun startVerify(activity: Activity, captchaId: String, verifyModel: String) {
        // On these non-null strings this is an empty check; an empty id or mode counts as passed,
        // so the success callback receives the id, possibly empty.
        if (captchaId.isNullOrEmpty() || verifyModel.isNullOrEmpty()) {
            onSuccess.invoke(captchaId)
            return
        }
        // Kept for the failure callback in onValidate.
        this.captchaId = captchaId;

        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(if (verifyModel == "MODE_CAPTCHA") ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener)
            .timeout(10000)
            .debug(AppEnvironment.isDebug())
            .build(activity)
        val captcha = Captcha.getInstance().init(configuration);
        captcha.validate()
    }
}
