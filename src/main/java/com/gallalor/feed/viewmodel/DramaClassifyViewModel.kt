/*
 * Loads one category's drama list page by page for observers. refresh resets the page counter,
 * empties the list in place and then calls loadMore. loadMore asks for the next page of up to 7
 * items. It passes the returned list through DramaCoverViewModel.fillCoverInfo, then appends it
 * and posts dramaList again. An empty page sets endOfData instead.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.HomeListDramaBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaListRequest

class DramaClassifyViewModel : BaseViewModel() {

    /**
     * Number of pages loaded so far. Each request asks for page + 1, so the first request after
     * refresh asks for "1".
     */
    private var page = 0
    private val coverViewModel by lazy { DramaCoverViewModel() }
    private val request by lazy { DramaListRequest() }
    private var pageSize = 7
    private val endOfData = MutableLiveData<Boolean>()
    private val dramaList = MutableLiveData<MutableList<Any>?>(mutableListOf())

    fun getDramaList(): MutableLiveData<MutableList<Any>?> {
        return dramaList
    }

    fun refresh(classifyId: String) {
        page = 0
        // Clears the existing list object rather than replacing it, so observers holding it see it
        // emptied.
        dramaList.value?.clear()
        loadMore(classifyId)
    }

    fun loadMore(classifyId: String) {
        request.requestClassifyDramaList(
            (page + 1).toString(),
            pageSize.toString(),
            classifyId,
            RequestManagerFailKT<HomeListDramaBean>(
                success = {
                    it?.list?.let { list ->
                        coverViewModel.fillCoverInfo(list) {
                            // Runs only after fillCoverInfo has finished, so the appended beans
                            // already carry any SDK details.
                            dramaList.value?.addAll(list)
                            // An empty page leaves page unchanged and dramaList is not posted
                            // again.
                            if (list.isNotEmpty()) {
                                // Re-post the same list so observers see the appended items
                                dramaList.value = dramaList.value
                                // For example, once page 1 arrives, page becomes 1 and the next
                                // loadMore asks for "2".
                                page++
                            } else {
                                endOfData.value = true
                            }
                        }
                    }
                }
            )
        )
    }

    fun getEndOfData(): MutableLiveData<Boolean> {
        return endOfData
    }
}
