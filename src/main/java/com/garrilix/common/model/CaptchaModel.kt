/*
 * Sends a captcha check through the client and relays the outcome to an optional callback. verify
 * must run first: it records whether saved captcha entries are wiped, and onSuccess reads that
 * record when the answer arrives. Error code 11006 also resets a config flag, shows the message
 * and logs the user out, all before the callback hears of the error.
 */
package com.garrilix.common.model

import com.garrilix.common.app.AppController
import com.garrilix.common.network.ApiClient
import java.util.Objects
import unnamed.RequestCallback
import unnamed.SpUtils
import unnamed.ToastUtils

class CaptchaModel(
    private val callback: RequestCallback<Objects>?
) : ApiClient.ApiCallback<Objects> {

    private val apiClient = ApiClient()
    /**
     * Shared by every verify call, so a second verify before the first answer decides the wipe for
     * both.
     */
    private var clearCaptchaOnSuccess = false

    override fun onSuccess(bean: Objects?, code: Int, msg: String?) {
        if (clearCaptchaOnSuccess) {
            SpUtils.put("KEY_YD_CAPTCHA_ID", "")
            SpUtils.put("KEY_YD_CAPTCHA_VERIFY_MODEL", "")
        }
        callback?.onSuccess(bean, code)
    }

    fun verify(
        clear: Boolean,
        captchaId: String,
        captchaType: String,
        captchaNum: String,
        status: String
    ) {
        this.clearCaptchaOnSuccess = clear
        apiClient.verifyCaptcha(captchaId, captchaType, captchaNum, status, this)
    }

    fun cancelRequest() {
        // Any exception from cancel is swallowed, so callers need no guard.
        runCatching {
            apiClient.cancel()
        }
    }

    override fun onError(isServerError: Boolean, code: Int, msg: String?) {
        if (code == 11006) {
            AppConfigHolder.config.setNewConfig(false)
            ToastUtils.show(msg)
            AppController.getInstance().logout()
        }
        callback?.onError(msg, code)
    }
}
