/*
 * Loads dramas seven at a time into listLiveData, filling cover info before each page is added,
 * and sends chase or unchase requests. Each chase result is posted as a pair of the requested
 * state and the updated bean, with null in place of the bean on failure.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.DramaBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class DramaChasingViewModel :BaseViewModel(){

    private var pageIndex = 0
    private var pageSize = 7

    private val requestManager by lazy { RequestManager() }
    private val coverViewModel by lazy { DramaCoverViewModel() }

    val noMoreLiveData = MutableLiveData<Boolean>()
    val listLiveData = MutableLiveData<MutableList<Any>>(mutableListOf())
    val chasingResultLiveData = MutableLiveData<Pair<Boolean, DramaBean?>>()

    //重置
    fun reset(){
        pageIndex = 0
        listLiveData.value?.clear()
        requestMoreData()
    }

    fun requestMoreData(){
        requestManager.requestDramaPage((pageIndex+1).toString(), pageSize.toString(), RequestManagerFailKT({
            // A null list neither ends paging nor advances the page, so the next call retries the
            // same page.
            if (it?.list == null){
                return@RequestManagerFailKT
            }

            coverViewModel.fillCoverInfo(it.list) { _ ->
                listLiveData.value?.addAll(it.list ?: emptyList())
                // An empty page marks the end. A non-empty page re-notifies observers of the grown
                // list and advances the page, with no short-page check.
                if (it.list.isNullOrEmpty()){
                    //为空就是没数据了
                    noMoreLiveData.value = true
                }else{
                    listLiveData.value = listLiveData.value
                    pageIndex++
                }
            }
        }))
    }

    fun setChasingDrama(isChasing: Boolean, bean: DramaBean){
        // The request sends "1" to chase and "2" to unchase; zhuiju is set to 1 or 0 only after
        // success.
        requestManager.setChasingDrama(if (isChasing) "1" else "2", bean.drama_id ?: "", RequestManagerFailKT({
            if (isChasing){
                //已追剧
                bean.zhuiju = 1
            }else{
                //未追剧
                bean.zhuiju = 0
            }

            chasingResultLiveData.postValue(Pair(isChasing, bean))
        }, {
            chasingResultLiveData.postValue(Pair(isChasing, null))
        }))
    }

}
