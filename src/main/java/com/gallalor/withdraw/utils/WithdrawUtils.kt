/*
 * Runs the withdrawal precheck as a chain of asynchronous steps that all report through one
 * callback. checkWithdraw picks the WeChat or Alipay path, which binds the account if it is not
 * yet bound. verifyYiDun then runs the captcha and one-click phone steps and finally reports 0. A
 * single call can report several results, such as -8 or -7 after a bind followed by the later
 * outcome. Progress flags are cleared on the VerifyBean as steps pass, and wxLoading and
 * aliLoading are posted true after a successful bind.
 */
package com.gallalor.withdraw.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.gallalor.withdraw.auth.ali.AliAuthUtil
import com.gallalor.withdraw.bean.VerifyBean
import com.gallalor.withdraw.bean.WithdrawResult
import com.gallalor.withdraw.viewmodel.AliPayViewModel
import com.gallalor.withdraw.viewmodel.WechatViewModel
import unnamed.Callback2
import unnamed.OneClickLoginManager
import unnamed.WeChatLoginManager
import unnamed.YiDunCaptchaUtil

object WithdrawUtils {

    /**
     * 微信正在点击绑定
     */
    val wxLoading = MutableLiveData<Boolean>()

    /**
     * 支付宝正在点击绑定
     */
    val aliLoading = MutableLiveData<Boolean>()

    /**
     * 校验提现
     * activity 当前页面
     * params 校验信息
     * resultCallback 结果回调
     */
    fun checkWithdraw(
        activity: AppCompatActivity,
        params: VerifyBean,
        resultCallback: Callback2<WithdrawResult, Unit>
    ) {
        // The flow mutates copyParams, and results are forwarded only while its isValid is true.
        // verifyYiDun clears isValid right after reporting 0, so later emissions from observers
        // still registered for this call are dropped.
        val copyParams = VerifyBean(params)
        // Any other type returns without invoking resultCallback.
        when (params.getType()) {
            Type.WX -> wxWithdraw(activity, copyParams) {
                if (copyParams.isValid) {
                    resultCallback.invoke(it)
                }
            }
            Type.ZFB -> zfbWithdraw(activity, copyParams) {
                if (copyParams.isValid) {
                    resultCallback.invoke(it)
                }
            }
            else -> {

            }
        }
    }

    /**
     * 微信提现
     * activity 当前页面
     * params 校验信息
     * resultCallback 结果回调
     */
    private fun wxWithdraw(
        activity: AppCompatActivity,
        params: VerifyBean,
        resultCallback: Callback2<WithdrawResult, Unit>
    ) {
        // An activity that is finishing or destroyed ends the flow with -1000 before any login or
        // observer is started.
        if (activity.isActivityInvalid()) {
            resultCallback.invoke(WithdrawResult(-1000))
            return
        }
        // Until wechatBound is true, WeChat login and binding must succeed first. -6 is WeChat not
        // installed, -2 a refused sign-in or a failed bind.
        if (params.wechatBound != true) {
            //开始微信登陆
            WeChatLoginManager.login(
                activity,
                noInstalled = {
                    resultCallback.invoke(WithdrawResult(-6))
                },
                callback = {
                    if (it?.isAuthorized == true) {
                        // A new view model is made for each call; its observer lives with the
                        // activity's lifecycle and is registered before loginWithCode starts the
                        // bind.
                        val wechatViewModel = WechatViewModel()
                        wechatViewModel.bindResultLiveData.observe(activity) { result ->
                            if (result) {
                                wxLoading.postValue(true)
                                params.wechatBound = true
                                // -8 reports the bind, then the flow continues into verification
                                // with the same callback.
                                resultCallback.invoke(WithdrawResult(-8))
                                verifyYiDun(activity, params, resultCallback)
                            } else {
                                resultCallback.invoke(WithdrawResult(-2))
                            }
                        }
                        wechatViewModel.loginWithCode(it.code)
                    } else {
                        resultCallback.invoke(WithdrawResult(-2))
                    }
                }
            )
            return
        }
        verifyYiDun(activity, params, resultCallback)
    }

    /**
     * 支付宝提现
     * activity 当前页面
     * params 校验信息
     * resultCallback 结果回调
     */
    private fun zfbWithdraw(
        activity: AppCompatActivity,
        params: VerifyBean,
        resultCallback: Callback2<WithdrawResult, Unit>
    ) {
        if (activity.isActivityInvalid()) {
            resultCallback.invoke(WithdrawResult(-1000))
            return
        }
        // Until aliPayBound is true, Alipay must authorize and bind first. A null auth string, null
        // auth info or a failed bind reports -1.
        if (params.aliPayBound != true) {
            // The chain runs authStrLiveData, then AliAuthUtil.authorize, then bindALiPayInfo,
            // then bindResultLiveData, all started by requestGetALiPayAuth below.
            val alipayViewModel = AliPayViewModel()
            alipayViewModel.authStrLiveData.observe(activity) { authStr ->
                authStr?.let { str ->
                    AliAuthUtil.authorize(str, activity) {
                        it?.let { info ->
                            alipayViewModel.bindALiPayInfo(
                                info.userId,
                                info.name,
                                info.authCode
                            )
                        } ?: resultCallback.invoke(WithdrawResult(-1))
                    }
                } ?: resultCallback.invoke(WithdrawResult(-1))
            }
            alipayViewModel.bindResultLiveData.observe(activity) {
                if (it) {
                    aliLoading.postValue(true)
                    params.aliPayBound = true
                    // -7 reports the bind before verification continues with the same callback.
                    resultCallback.invoke(WithdrawResult(-7))
                    verifyYiDun(activity, params, resultCallback)
                } else {
                    resultCallback.invoke(WithdrawResult(-1))
                }
            }
            alipayViewModel.requestGetALiPayAuth()
            return
        }
        verifyYiDun(activity, params, resultCallback)
    }

    /**
     * 易盾校验
     * activity 当前页面
     * params 校验信息
     * resultCallback 结果回调
     */
    private fun verifyYiDun(
        activity: AppCompatActivity,
        params: VerifyBean,
        resultCallback: Callback2<WithdrawResult, Unit>
    ) {
        // A true refreshWithdraw ends the flow without any result being reported.
        if (params.refreshWithdraw == true) {
            return
        }
        if (activity.isActivityInvalid()) {
            resultCallback.invoke(WithdrawResult(-1000))
            return
        }
        // The captcha runs before the phone step; success clears verifyCaptcha and recurses, so
        // the next pass moves on to verifyPhone. Closing or failing reports -3, and a null
        // captchaId or verifyMode is passed as an empty string.
        if (params.verifyCaptcha == true) {
            ///需要易盾验证
            YiDunCaptchaUtil(
                successCallback = {
                    params.verifyCaptcha = false
                    verifyYiDun(activity, params, resultCallback)
                },
                closeCallback = {
                    resultCallback.invoke(WithdrawResult(-3))
                },
                failCallback = {
                    resultCallback.invoke(WithdrawResult(-3))
                }
            ).startVerify(
                activity,
                params.captchaId ?: "",
                params.verifyMode ?: ""
            )
            return
        }
        if (params.verifyPhone == true) {
            ///需要拉起一键登陆
            OneClickLoginManager.loginResultLiveData.removeObservers(activity)
            OneClickLoginManager.loginResultLiveData.observeInActivity(activity) {
                if (it) {
                    params.verifyPhone = false
                    verifyYiDun(activity, params, resultCallback)
                } else {
                    resultCallback.invoke(WithdrawResult(-4))
                }
            }
            OneClickLoginManager().initQuickLogin(activity, true)
            return
        }
        // Reached only when no step remains; 0 is invoked before isValid is cleared, so the gate
        // in checkWithdraw still lets it through.
        resultCallback.invoke(WithdrawResult(0))
        params.isValid = false
    }


}
