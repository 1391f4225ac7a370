package com.garrilix.player.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRepository

/** The episodes of one own-source drama, by its compilationsId. */
class DramaDetailPagerViewModel : BaseViewModel() {
    private val request by lazy { DramaRepository() }
    private var dramaId = ""

    val dramaListLiveData = MutableLiveData<Result>()

    fun setDramaId(id: String) {
        dramaId = id
    }

    fun getDramaId() = dramaId

    /** The backend sends every episode at once; [refresh] says the list replaces the shown one. */
    fun loadData(refresh: Boolean) {
        request.getDramaEpisodes(dramaId, RequestManagerFailKT(success = {
            dramaListLiveData.value = Result(true, refresh, it?.list.orEmpty())
        }, fail = {
            dramaListLiveData.value = Result(false, refresh, emptyList())
        }))
    }

    class Result(val isSuccess: Boolean, val isRefresh: Boolean, private val list: List<DramasListBean.Data>) {
        fun data() = list
    }
}
