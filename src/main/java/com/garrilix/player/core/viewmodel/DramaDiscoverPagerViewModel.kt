package com.garrilix.player.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaFindListResult
import unnamed.DramaRepository

/** The discover feed, a page at a time. */
class DramaDiscoverPagerViewModel : BaseViewModel() {
    private val request by lazy { DramaRepository() }
    private val result = MutableLiveData<DramaFindListResult>()
    private var page = 0

    val listResult: LiveData<DramaFindListResult> get() = result

    fun getPageSize() = 7

    /** [refresh] loads the first page again; else the page after the last one loaded. */
    fun loadData(refresh: Boolean) {
        val next = if (refresh) 1 else page + 1
        request.getDiscoverList(next.toString(), getPageSize().toString(), RequestManagerFailKT(success = {
            page = next
            result.value = DramaFindListResult(true, refresh, it?.list.orEmpty())
        }, fail = {
            result.value = DramaFindListResult(false, refresh, emptyList())
        }))
    }
}
