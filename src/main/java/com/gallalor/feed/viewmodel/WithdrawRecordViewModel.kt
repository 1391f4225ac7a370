/*
 * Pages through withdrawal records. loadRecords requests page+1 with 10 items, appends them to the
 * list held in recordList and advances page only when items arrive; reset clears the list and
 * starts again.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.WithdrawRecordBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class WithdrawRecordViewModel : BaseViewModel() {


    private val requestManager by lazy { RequestManager() }

    val recordList = MutableLiveData<List<WithdrawRecordBean>>(mutableListOf())

    val cumulativeMoney = MutableLiveData("0.0")
    val goldValue = MutableLiveData("0")
    val moneyValue = MutableLiveData("0.0")

    val isEmpty = MutableLiveData(false)

    val noMoreData = MutableLiveData<Boolean>()

    var incomeStatementUrl = ""

    private var page = 0
    private var pageSize = 10


    fun reset() {
        page = 0
        recordList.value?.let {
            (it as MutableList).clear()
        }
        loadRecords()
    }

    fun loadRecords() {

        requestManager.requestWithdrawRecord("${page + 1}", "$pageSize", RequestManagerFailKT(onRequestSuccess = {
            goldValue.value = it?.gold ?: "0"
            moneyValue.value = it?.money ?: "0.0"
            cumulativeMoney.value = it?.cumulative_money ?: "0.0"
            incomeStatementUrl = it?.incomeStatement_url ?: ""

            val list = it?.list?.filterNotNull() ?: listOf()
            recordList.value?.let { r ->
                (r as MutableList).addAll(list)
            }
            if (list.isNotEmpty()) {
                // Reassigning the same instance notifies observers, because appending in place
                // sends no notification.
                recordList.value = recordList.value
                page++
            } else {
                // An empty page leaves page unchanged, so loadMore requests that page again.
                noMoreData.value = true
            }

        }))
    }

    fun loadMore() {
        loadRecords()
    }
}
