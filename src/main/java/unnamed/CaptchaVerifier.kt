/*
 * Wraps the NetEase Yidun captcha SDK behind three callbacks. Construction builds one
 * CaptchaListener, and every configuration built later reuses it. startVerify either reports
 * success at once or configures the SDK singleton, starts validation and sets verifying. The
 * listener's onValidate reports success or failure with the stored captchaId, and onClose clears
 * verifying and calls closeCallback.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.app.AppEnvironment
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

/**
 * 网易易盾验证码
 */
class CaptchaVerifier(
    private val successCallback: Callback2<String, Unit>,
    private val failCallback: Callback2<String, Unit>,
    private val closeCallback: Callback0<Unit>
) {
    private val tag = "YDVerifyCaptchaUtil"
    private var captchaListener: CaptchaListener? = null

    /**
     * True from the moment validate() is started until the listener's onClose; onError does not
     * reset it.
     */
    private var verifying = false

    fun isVerifying(): Boolean {
        return verifying
    }

    //长度为零验证通过
    fun startVerify(activity: Activity, captchaId: String, verifyModel: String) {
        if (captchaId.isEmpty() || verifyModel.isEmpty()){
            successCallback(captchaId)
            return
        }
        // Stored so the single listener reports the id of the most recent verification.
        this.captchaId = captchaId
        // The mode string "MODE_CAPTCHA" selects the visible captcha; any other non-empty value
        // selects MODE_INTELLIGENT_NO_SENSE.
        val configuration =
                CaptchaConfiguration.Builder()
                    .captchaId(captchaId).size("small")
                    .mode(if (verifyModel == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppEnvironment.app.isDebug)
                    .build(activity)
        // init() is applied to the shared getInstance() object on each call, so the latest
        // configuration and activity are the ones used.
        Captcha.getInstance().init(configuration).validate()
        verifying = true
    }

    /**
     * Runs after the null initializer above, so captchaListener is already set before any
     * startVerify call; the listener reads captchaId and verifying from this instance when events
     * fire.
     */
    init {
        if (null == captchaListener) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    verifying = false
                    closeCallback.invoke()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE ->
                            Logger.log(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE ->
                            Logger.log(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        Captcha.CloseType.TIP_CLOSE ->
                            Logger.log(tag, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }

                // Errors are only logged, and no callback fires here.
                override fun onError(code: Int,  msg: String ) {
                    Logger.log(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.log(tag, "YiDunVerify onReady")
                }

                // Success depends only on a non-empty validate token; the token itself is not
                // passed on, because both callbacks receive captchaId.
                override fun onValidate(result: String, validate: String, msg: String ) {
                    Logger.log(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.log(tag, "YiDunVerify 验证成功 ")
                        successCallback(captchaId)
                    } else {
                        Logger.log(tag, "YiDunVerify 验证失败 ")
                        failCallback(captchaId)
                    }
                }
            }
        }
    }

    private  var captchaId: String = ""
}
