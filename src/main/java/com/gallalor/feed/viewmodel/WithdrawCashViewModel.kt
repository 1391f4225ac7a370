/*
 * Drives a withdrawal screen with two pay-type pages. loadWithdrawList fetches one pay type's
 * list, updates the balance fields and stores the filtered result in a page LiveData. It then
 * loads the other type if that page is still empty. withdraw and withdrawAd submit requests and
 * publish their results, and each callback of withdrawAd and loadWithdrawList dismisses the
 * loading dialog shown at the start.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.IaapWithdrawBean
import com.gallalor.feed.bean.WithdrawPageBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class WithdrawCashViewModel : BaseViewModel() {
    private val requestManager by lazy { RequestManager() }

    val goldCount = MutableLiveData("0")
    val moneyText = MutableLiveData("≈0元")
    val ruleUrl = MutableLiveData<String>()

    val withdrawTypeText = MutableLiveData(FIRST_PAY_TYPE)

    val firstPage = MutableLiveData<WithdrawPageBean>()
    val secondPage = MutableLiveData<WithdrawPageBean>()

    val adWithdrawResult = MutableLiveData<Boolean>()

    val withdrawResult = MutableLiveData<IaapWithdrawBean>()


    fun withdraw(type:String,payType:String,money:String) {
        // The fourth argument is fixed at "1"; only success is handled, so a failed request leaves
        // withdrawResult unchanged.
        requestManager.requestWithdraw(type,payType,money,"1", RequestManagerFailKT(onRequestSuccess = {
            withdrawResult.value = it
        }))
    }
    fun withdrawAd(money:String){
        loadingChange.showDialog.value = ""
        requestManager.requestWithdrawAd(money,RequestManagerFailKT(onRequestSuccess = {
            adWithdrawResult.value = true
            loadingChange.dismissDialog.value = true
        }, onRequestFail = {
            adWithdrawResult.value = false
            loadingChange.dismissDialog.value = true
        }))
    }

    fun loadWithdrawList(pay_type: String) {
        loadingChange.showDialog.value = ""
        requestManager.requestWithdrawList(pay_type, RequestManagerFailKT(onRequestSuccess = { it ->
            goldCount.value = "${it?.gold ?: 0}"
            moneyText.value = "≈${it?.money ?: "0"}元"
            if (!it?.txguize_url.isNullOrEmpty()) {
                // A null or empty rule URL keeps the previous ruleUrl.
                ruleUrl.value = it?.txguize_url ?: ""
            }
            it?.withdraw_list = it?.withdraw_list?.filterNot {
                // Drops entries whose is_flow is 0.
                it?.is_flow == 0
            }


            if (pay_type == secondPayType) {
                // Pay type "2" fills firstPage and "1" fills secondPage, and any other type fills
                // neither. Example: loadWithdrawList("2") sets firstPage, finds secondPage null
                // and loads "1". That call sets secondPage, sees firstPage already set and stops,
                // so the chain runs once.
                firstPage.value = it
                if(secondPage.value == null){
                    loadWithdrawList(firstPayType)
                }
            } else if (pay_type == firstPayType) {
                secondPage.value = it
                if(firstPage.value == null){
                    loadWithdrawList(secondPayType)
                }
            }

            loadingChange.dismissDialog.value = true
        }, onRequestFail = {
            loadingChange.dismissDialog.value = true
        }))
    }

    companion object PayTypes {
        private val FIRST_PAY_TYPE = "1"
        private val SECOND_PAY_TYPE = "2"

        val secondPayType: String
            get() = SECOND_PAY_TYPE

        val firstPayType: String
            get() = FIRST_PAY_TYPE
    }
}
