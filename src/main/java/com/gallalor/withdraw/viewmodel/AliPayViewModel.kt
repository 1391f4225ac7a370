/*
 * Exposes two LiveData streams to the withdrawal screen: one carries the Alipay auth string
 * fetched from the server, and the other carries the outcome of binding an Alipay account. Each
 * request method writes its result into the matching stream.
 */
package com.gallalor.withdraw.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

/**
 * 支付宝提现页面ViewModel
 */
class AliPayViewModel : BaseViewModel() {
    private val authStr = MutableLiveData<String>()
    private val bindResult = MutableLiveData<Boolean>()

    val authStrLiveData: MutableLiveData<String>
        get() = authStr
    //绑定支付宝信息结果回调
    val bindResultLiveData: MutableLiveData<Boolean>
        get() = bindResult

    /**
     * 获取ALi授权信息
     */
    fun requestGetALiPayAuth() {
        RequestManager.get(this).getAliPayAuth(
            RequestManagerFailKT({
                 // A null response or a missing authStr also yields null, so observers cannot tell
                 // that case apart from a failed request.
                 authStrLiveData.value   = it?.authStr
            },{
                authStrLiveData.value = null
            })
        )
    }

    /**
     * 绑定支付宝信息
     */
    fun bindALiPayInfo(aliAccount: String?, aliAccountName: String?, authCode: String?) {
        //绑定支付信息
        RequestManager.get(this).bindAliPay(aliAccount,aliAccountName,authCode,
            RequestManagerFailKT({
                bindResultLiveData.value = true
            },{
                bindResultLiveData.value = false
            }))
    }
}
