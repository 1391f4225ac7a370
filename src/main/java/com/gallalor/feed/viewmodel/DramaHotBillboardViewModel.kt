/*
 * Runs the hot billboard tab with the same paging as the discover list. It requests pages of 7
 * from getHotBillboard, has coverViewModel fill covers, then appends them to billboardList. No raw
 * response is published.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.HomeListDramaBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRepository

/**
 * 热门榜单Tab页VM
 */
class DramaHotBillboardViewModel : BaseViewModel() {
    private val request: DramaRepository by lazy { DramaRepository() }

    private var pageIndex = 0
    private var pageSize = 7

    val noMoreData = MutableLiveData<Boolean>()

    val billboardList = MutableLiveData<MutableList<Any>>(arrayListOf())//热门榜单
    private val coverViewModel: DramaCoverViewModel by lazy { DramaCoverViewModel() }

    fun refresh() {
        pageIndex = 0
        // Clearing in place keeps the same list instance. Observers only see the change once a
        // later non-empty page reassigns the value.
        billboardList.value?.clear()
        loadMore()
    }

    fun loadMore() {
        request.getHotBillboard(
            (pageIndex + 1).toString(),
            pageSize.toString(),
            RequestManagerFailKT(success = { bean ->
                bean ?: return@RequestManagerFailKT
                if (bean.list == null) return@RequestManagerFailKT

                coverViewModel.fillCoverInfo(bean.list) {
                    billboardList.value?.addAll(bean.list ?: emptyList())
                    // list is non-null by this point, so only an empty page sets noMoreData and
                    // leaves pageIndex unchanged.
                    if (bean.list.isNullOrEmpty()) {
                        noMoreData.value = true
                    } else {
                        // Setting the same instance again triggers observers after the in-place
                        // addAll.
                        billboardList.value = billboardList.value
                        pageIndex++
                    }
                }
            }))
    }

}
