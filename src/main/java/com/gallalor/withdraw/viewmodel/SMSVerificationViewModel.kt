/*
 * Drives phone verification: one call asks the server to send a code, and another binds the phone
 * with that code. Each reports its outcome both as a Boolean LiveData and as toasts shown to the
 * user.
 */
package com.gallalor.withdraw.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager
import unnamed.ToastUtils

class SMSVerificationViewModel : BaseViewModel() {
    private val codeSentResult = MutableLiveData<Boolean>()
    val codeSentLiveData: MutableLiveData<Boolean>
        get() = codeSentResult

    private val bindPhoneResult = MutableLiveData<Boolean>()
    val bindPhoneLiveData: MutableLiveData<Boolean>
        get() = bindPhoneResult

    //获取验证码
    fun getVerificationCode(phone: String) {
        RequestManager.get(this).sendVerificationCode(
            phone,
            RequestManagerFailKT(
                {
                    codeSentLiveData.value = true
                    ToastUtils.showToast("获取验证码成功")
                },
                {
                    // Both outcomes go to codeSentLiveData, so an observer sees every attempt, but
                    // false carries no reason; the reason only reaches the user through this
                    // toast.
                    codeSentLiveData.value = false
                    ToastUtils.showToast(it.errorMsg)
                })
        )
    }

    //绑定手机
    fun bindPhoneInfo(phone: String, code: String) {
        RequestManager.get(this).bindPhone(
            phone,
            code,
            RequestManagerFailKT(
                {
                    bindPhoneLiveData.value = true
                },
                {
                    // Unlike the send path, the failure toast is shown before the LiveData
                    // changes, and success shows no toast at all.
                    ToastUtils.showToast(it.errorMsg)
                    bindPhoneLiveData.value = false
                }
            )
        )
    }
}
