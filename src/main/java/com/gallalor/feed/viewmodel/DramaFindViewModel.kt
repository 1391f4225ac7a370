/*
 * Pages through the discover drama list. refresh resets to the start and loadMore fetches the next
 * page. It lets coverViewModel fill cover info, then appends the items to dramaList. pageIndex
 * counts loaded pages, so after two non-empty pages the next request asks for page "3" with 7
 * items. findResult gets the raw response.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.FindDramaListBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRepository

/**
 * 发现列表页VM
 */
class DramaFindViewModel : BaseViewModel() {
    private val request: DramaRepository by lazy { DramaRepository() }

    private var pageIndex = 0
    private var pageSize = 7

    val noMoreData = MutableLiveData<Boolean>()

    val dramaList = MutableLiveData<MutableList<DramaBean>>(arrayListOf())
    val findResult = MutableLiveData<FindDramaListBean>()
    private val coverViewModel: DramaCoverViewModel by lazy { DramaCoverViewModel() }

    fun refresh() {
        pageIndex = 0
        dramaList.value?.clear()
        loadMore()
    }

    /**
     * A null response or a null dataList ends the call silently, with no LiveData update.
     */
    fun loadMore() {
        request.getFindDramaList(
            (pageIndex + 1).toString(),
            pageSize.toString(),
            RequestManagerFailKT(success = { bean ->
                bean ?: return@RequestManagerFailKT
                if (bean.dataList == null) return@RequestManagerFailKT

                coverViewModel.fillCoverInfo(bean.dataList) {
                    dramaList.value?.addAll(bean.dataList ?: emptyList())
                    // dataList is known to be non-null here, so only an empty page lands in this
                    // branch. pageIndex is not advanced on an empty page.
                    if (bean.dataList.isNullOrEmpty()) {
                        noMoreData.value = true
                    } else {
                        // Reassigning the same list is what notifies observers, because addAll
                        // changes it in place without doing so.
                        dramaList.value = dramaList.value
                        pageIndex++
                    }
                    findResult.value = bean
                }
            }))
    }
}
