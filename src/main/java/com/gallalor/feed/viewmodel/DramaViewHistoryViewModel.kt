/*
 * Pages through viewing history for types 1 to 3 in turn, moving to the next type once a page
 * returns fewer than pageSize items. Each page first goes through
 * DramaCoverViewModel.fillCoverInfo. Items are added to dataMap and paging advances only in that
 * callback. reset restarts at type 1 with the map emptied.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.ViewingHistoryBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRequest

class DramaViewHistoryViewModel:BaseViewModel() {
    private val request by lazy { DramaRequest() }

    private val coverViewModel by lazy { DramaCoverViewModel() }

    val noMoreData = MutableLiveData<Boolean>()

    private var page = 0
    private var type = 1 //当前请求的分类，取值1~3
    private var pageSize = 12

    /**
     * Keyed by type as a string, so each category keeps its own list, held in the order the
     * categories were first filled.
     */
    val dataMap = MutableLiveData<LinkedHashMap<String,MutableList<DramaBean>>>(LinkedHashMap())

    fun reset(){
        type = 1
        page = 0
        noMoreData.value = false
        dataMap.value?.clear()
        requestViewHistory()
    }

    fun requestViewHistory(){
        val sType = type.toString()
        // The server page is page+1, so page 0 asks for page 1.
        request.viewingHistory(sType,(page+1).toString(), pageSize.toString(),RequestManagerFailKT({ bean ->
            if(bean == null || bean.list.isNullOrEmpty()){
                // An empty page is a short page; with nothing to show, the next type is asked at once.
                if(type == 3) noMoreData.value = true else { type += 1; page = 0; requestViewHistory() }
                return@RequestManagerFailKT
            }
            bean.list?.forEach {
                it.subTitle = "看到第${it.which_episode}集"
            }
            val map = dataMap.value ?: return@RequestManagerFailKT
            val mutableList = map[sType] ?: mutableListOf()
            map[sType] = mutableList
            coverViewModel.fillCoverInfo(bean.list) {
                mutableList.addAll(bean.list?:listOf())
                // The lists are changed in place, so the same map is set again to notify
                // observers.
                dataMap.value = dataMap.value
                // With pageSize 12, a full page of 12 on type 1 raises page to 1. A page of 7
                // switches to type 2 at page 0. A short page on type 3 sets noMoreData.
                if((bean.list?.size?:0) < pageSize){
                    if(type == 3){//最后一个分页
                        noMoreData.value = true
                    }else{
                        type += 1
                        page = 0
                    }
                }else{
                    page++
                }
            }
        }))
    }

    fun loadMore(){
        requestViewHistory()
    }
}
