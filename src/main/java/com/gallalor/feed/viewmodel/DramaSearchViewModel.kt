/*
 * Runs a drama search screen: it loads popular searches and paged keyword results through
 * DramaRequest and publishes them to LiveData. It also reads, writes and clears search history in
 * SearchDao on the IO dispatcher. Results pass through coverViewModel.fillCoverInfo before they
 * are published. keyword, pageIndex and dramaList hold the paging state, and reset starts a new
 * search from page one.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallalor.feed.bean.HomeListDramaListBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRequest
import unnamed.DramaSearch
import unnamed.SearchDao

class DramaSearchViewModel : BaseViewModel() {

    private val coverViewModel by lazy { DramaCoverViewModel() }
    /**
     * 短剧请求
     */
    private val request by lazy { DramaRequest() }

    var keyword = ""

    val endReached = MutableLiveData<Boolean>()
    /**
     * Holds every loaded page in one list that is changed in place, so observers are told only
     * when the value is set again.
     */
    val dramaList = MutableLiveData<MutableList<Any>>(ArrayList())
    val popularSearches = MutableLiveData<HomeListDramaListBean>()
    val searchHistory = MutableLiveData<List<String>>()
    val clearHistoryResult = MutableLiveData<Boolean>()
    private var pageIndex = 0
    /**
     * pageIndex counts the pages already loaded, and each request asks for pageIndex + 1, so the
     * first request sends page "1" with size "7".
     */
    private var pageSize = 7
    val isRefreshing = MutableLiveData<Boolean>(false)
    val hasHistory = MutableLiveData<Boolean>(false)
    val isLoading = MutableLiveData<Boolean>(false)
    private val searchDao: SearchDao = DatabaseManager.instance.searchDao()

    // 请求热门搜索
    fun requestPopularSearches() {
        request.getPopularSearches(
            RequestManagerFailKT(success = { bean ->
                bean?.list?.let { list ->
                    coverViewModel.fillCoverInfo(list) {
                        // Published only after fillCoverInfo finishes; a response with a null list
                        // publishes nothing.
                        popularSearches.value = bean
                    }
                }
            }),
        )
    }

    //清空历史记录
    fun clearSearchHistory() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    searchDao.clearAll()
                    // postValue is used because this code runs on an IO thread.
                    clearHistoryResult.postValue(true)
                }.onFailure {
                    clearHistoryResult.postValue(false)
                }
            }

        }
    }

    fun requestSearchHistory() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val searchList =
                    searchDao.getRecent(10).map { it.search }
                searchHistory.postValue(searchList)
            }

        }
    }

    fun requestSearchDramaList() {
        request.searchDrama(
            (pageIndex + 1).toString(),
            pageSize.toString(),
            keyword,
            RequestManagerFailKT(success = { bean ->
                isLoading.value=false
                bean?.list?.let { list ->
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            // The keyword is saved to history whenever the response has a list,
                            // even an empty one.
                            searchDao.insert(  DramaSearch(keyword))
                        }
                    }

                    coverViewModel.fillCoverInfo(list) {
                        dramaList.value?.addAll(bean.list ?: emptyList())
                        if (bean.list?.isNotEmpty() == true) {
                            // Setting the same list again is what notifies observers. For example,
                            // a non-empty first page moves pageIndex from 0 to 1, so the next call
                            // requests page 2; an empty page sets endReached and leaves pageIndex
                            // unchanged.
                            dramaList.value = dramaList.value
                            ++pageIndex
                        } else {
                            // 没有更多数据了
                            endReached.value = true
                        }
                    }
                }
            }
            ))
    }

    fun reset() {
        keyword = ""
        pageIndex = 0
        // Clears the list in place without notifying observers, and endReached keeps its value.
        dramaList.value?.clear()
    }
}
