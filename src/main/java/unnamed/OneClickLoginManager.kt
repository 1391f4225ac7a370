/*
 * Drives carrier one-tap login through QuickLogin. initQuickLogin configures the authorization UI
 * and prefetches the mobile number, and startOnePassLogin requests a token only after that
 * prefetch has succeeded. Every failure path, and the UI's alternate-login action, falls back to
 * the SMS verification screen, which receives position in a bundle. On a successful token, a
 * non-empty position sends the token and accessCode to the callback. Otherwise loginResultLiveData
 * is set to true, and that value is shared by all instances through the companion.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.gallalor.withdraw.ui.fragment.SMSVerificationFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * 一键登录管理类
 */
class OneClickLoginManager {
    private val tag = OneClickLoginManager::class.java.simpleName
    private var quickLogin: QuickLogin? = null

    /**
     * Set only by the prefetch success callback; until then startOnePassLogin goes straight to
     * SMS.
     */
    private var isPrefetched = false

    companion object {
        val loginResultLiveData = UnPeekLiveDataV4<Boolean>()
    }

    private fun log(msg: String?) {
        Logger.d(tag, "$msg")
    }

    /**
     * 尝试预取号
     */
    fun initQuickLogin(
        activity: AppCompatActivity,
        autoLogin: Boolean,
        position: String? = ""
    ) {
        quickLogin =
            QuickLogin.getInstance(activity, WeChatConstants.appId)
        if (quickLogin != null) {
            quickLogin!!.setUnifyUiConfig(
                OneClickUiConfigFactory.buildConfig(activity) { _, _ ->
                    // 关闭授权页，改用短信验证
                    quickLogin?.quitActivity()
                    openSmsVerification(activity, position)
                })
        }

        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                log("预取号失败: $msg")
                // With autoLogin, a failed prefetch goes directly to SMS and a successful one
                // chains straight into startOnePassLogin.
                if (autoLogin) {
                    openSmsVerification(activity, position)
                }
            }

            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                log("预取号成功")
                isPrefetched = true
                if (autoLogin) {
                    startOnePassLogin(activity, position = position)
                }
            }
        })
    }

    /**
     * 开启一键登录
     *
     * @param callback 一键登录成功的回调
     */
    fun startOnePassLogin(
        activity: AppCompatActivity,
        callback: ((token: String, accessCode: String) -> Unit)? = null,
        position: String? = ""
    ) {
        // Without a prefetched number, the authorization page is closed and SMS verification opens
        // instead.
        if (isPrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenError(YDToken: String, msg: String) {
                    log("onGetTokenError YDToken==$YDToken,msg==$msg")
                    quickLogin?.quitActivity()
                    openSmsVerification(activity, position)
                }

                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    log("onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    // Both the token and accessCode must be non-empty; if either is missing, the
                    // flow falls back to SMS.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        // A null or empty position, including the default "", routes success to
                        // loginResultLiveData rather than to the callback.
                        if (!TextUtils.isEmpty(position)) {
                            callback?.invoke(YDToken, accessCode)
                        } else {
                            // The carrier has confirmed the number: reported to the shared
                            // loginResultLiveData.
                            loginResultLiveData.value = true
                        }
                    } else {
                        openSmsVerification(activity, position)
                    }
                }
            })
        } else {
            quickLogin?.quitActivity()
            openSmsVerification(activity, position)
        }
    }

    fun openSmsVerification(activity: Activity, position: String?) {
        val bundle = Bundle()
        // Position is passed on unchanged, so it may be null here.
        bundle.putString("launch_sms_position", position)
        BaseReplaceFragmentActivity.start(
            SMSVerificationFragment(),
            activity,
            bundle
        )
    }
}
