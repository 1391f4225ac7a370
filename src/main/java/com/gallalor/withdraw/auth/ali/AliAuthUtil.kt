/*
 * Runs Alipay authorization. authorize starts the SDK's blocking authV2 call on the IO dispatcher
 * from a shared main scope, then switches back to the main thread, where handleAuthResult turns
 * the raw result map into an AuthInfo. The app-wide authing flag is set before the call and
 * cleared when the result is handled. A successful AuthInfo is stored in the user view model
 * before the callback receives it.
 */
package com.gallalor.withdraw.auth.ali

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.app.AppKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AuthInfo
import unnamed.AuthResult
import unnamed.Callback2
import unnamed.Logger

object AliAuthUtil {
    /**
     * 在主线程中，此时应该单线程
     */
    private val mainScope by lazy {
        MainScope()
    }

    /**
     * 支付宝授权登录
     *
     * @param callback 授权结果回调，失败时回调 null
     */
    fun authorize(
        authInfo: String,
        activity: Activity?,
        callback: Callback2<AuthInfo?, Unit>
    ) {
        // With empty authInfo or no activity, it returns at once, without setting the flag or
        // calling the callback.
        if (TextUtils.isEmpty(authInfo) || activity == null)
            return
        Logger.d("payV2", "authInfo = $authInfo")
        mainScope.launch {
            withContext(Dispatchers.IO) {
                AppEnvironment.instance.setAuthing(true)
                val authResult = AuthTask(activity).authV2(authInfo, true)
                withContext(Dispatchers.Main) {
                    handleAuthResult(authResult, callback)
                }
            }
        }
    }


    private fun handleAuthResult(
        authResult: Map<String, String>,
        callback: Callback2<AuthInfo?, Unit>
    ) {
        AppEnvironment.instance.setAuthing(false)
        val result = AuthResult(authResult, true)
        val resultStatus: String? = result.resultStatus
        // Success needs resultStatus "9000" together with resultCode "200"; any other pair sends
        // null to the callback.
        if (TextUtils.equals(resultStatus, "9000")
            && TextUtils.equals(result.resultCode, "200")
        ) {
            val authInfo = AuthInfo()
            authInfo.userId = result.userId
            authInfo.alipayOpenId = result.alipayOpenId
            authInfo.authCode = result.authCode
            AppKT.appViewModel.userViewModel.authInfo.value = authInfo
            Log.d("payV2", "authInfo = $result")
            callback.invoke(authInfo)
        } else {
            Log.d("payV2", "authInfo = $resultStatus")
            callback.invoke(null)
        }
    }
}
