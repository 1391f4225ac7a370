/*
 * Pages through the chased-drama list 12 items at a time and fills each page's cover info before
 * appending it to dramaListLiveData. reset starts over from page one, and setChasingAll reloads
 * from scratch once chasing a batch succeeds.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.DramaBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class DramaChasingListViewModel :BaseViewModel(){

    /**
     * Counts the pages already loaded; the next request asks for pageIndex+1, so after reset it
     * asks for page 1.
     */
    private var pageIndex = 0
    private var pageSize = 12

    private val requestManager by lazy { RequestManager() }
    private val coverViewModel by lazy { DramaCoverViewModel() }

    val noMoreLiveData = MutableLiveData<Boolean>()
    val dramaListLiveData = MutableLiveData<MutableList<DramaBean?>>(mutableListOf())

    //重置
    fun reset(){
        pageIndex = 0
        dramaListLiveData.value?.clear()
        noMoreLiveData.value = false

        requestChasingList()
    }

    //一键追剧
    fun setChasingAll(dramas: List<DramaBean>){
        requestManager.setChasingAll(dramas.map { it.drama_id }.toMutableList(),
            RequestManagerFailKT({
                reset()
            }))
    }

    fun refresh(){
        requestChasingList()
    }

    fun requestChasingList(){
        requestManager.requestChasingPage((pageIndex+1).toString(), pageSize.toString(), RequestManagerFailKT({
            if (it?.list.isNullOrEmpty()){
                //为空就是没数据了
                dramaListLiveData.value = dramaListLiveData.value
                noMoreLiveData.value = true
            }else{

                val dramaList = dramaListLiveData.value ?: return@RequestManagerFailKT

                coverViewModel.fillCoverInfo(it!!.list) { _ ->
                    dramaList.addAll(it.list ?: emptyList())
                    dramaListLiveData.value = dramaList
                    // A short page ends paging: with pageSize 12, a page of 5 sets noMore and
                    // leaves pageIndex unchanged, while a full page of 12 moves on to the next
                    // page.
                    if ((it.list?.size ?: 0) < pageSize){
                        noMoreLiveData.value = true
                    }else{
                        pageIndex++
                    }
                }


            }
        }))
    }

}
