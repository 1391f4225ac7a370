/*
 * Pages a drama recommendation feed. Each call to moreRecommendData asks FeedRequest for the next
 * page, stores the raw pager bean, and pushes VIP and waiter info into the shared feed app view
 * model. It then turns the page's list into typed feed items with parseFeedItems and passes the
 * dramas whose meiti is 1 to DramaCoverViewModel. Only inside the cover callback are the items
 * appended to recommendData and currentPage advanced. The list held by _recommendData is changed
 * in place and then set again so observers are notified.
 */
package com.gallalor.feed.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeDramaPagerBean
import com.gallalor.feed.bean.HomeListDramaAdBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.bean.WaiterBean
import com.gallalor.feed.ext.getFeedAppViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.FeedRequest

class DramaRecommendViewModel : BaseViewModel() {
    
    // 当前加载的页码
    private var currentPage = 0
    
    // 每页加载的数量
    private var pageSize = 7

    /**
     * Created once on first use and shared by paging and requestDelWaiter.
     */
    private val request: FeedRequest by lazy {
        FeedRequest()
    }

    // 封面信息补充 ViewModel，用于在拿到推荐列表后补全封面信息
    private val coverViewModel by lazy { DramaCoverViewModel() }

    // 推荐数据
    private val _recommendData = MutableLiveData<List<Any>>(mutableListOf())
    /**
     * Its initial value is a MutableList, which moreRecommendData and refresh cast to and change
     * directly.
     */
    val recommendData: MutableLiveData<List<Any>> get() = _recommendData

    // 原始 pager 数据
    val pagerData = MutableLiveData<HomeDramaPagerBean>()

    /**
     * 加载更多推荐数据
     */
    fun moreRecommendData() {

        // Asks for page currentPage + 1, so the first call after construction or refresh asks for
        // "1". currentPage only moves inside the cover callback, so a response with a null list is
        // retried as the same page.
        request.requestDramaPager(
            (currentPage + 1).toString(),
            pageSize.toString(),
            RequestManagerFailKT(
                { data ->
                    data?.run {
                        // A null list skips everything below, including the pagerData, VIP and
                        // waiter updates.
                        if (list == null) {
                            return@run
                        }
                        // 保存原始 pager 数据
                        pagerData.value = this

                        // 每次请求成功时，同步更新用户VIP 与 waiter 信息
                        getFeedAppViewModel().vipLiveData.value = VipBean(this.is_member, this.ad_privilege_time.toLong())
                        getFeedAppViewModel().waiterLiveData.value = WaiterBean(waiterUrl, waiterUrl_show)
                        // 解析分页数据
                        val newList = try {
                            parseFeedItems(list)
                        } catch (t: Throwable) {
                            emptyList()
                        }

                        // 收集所有 meiti == 1 的 DramaBean，按 drama_id 去重
                        val dramaMap = LinkedHashMap<String, DramaBean>()
                        newList.forEach { item ->
                            when (item) {
                                is DramaBean -> {
                                    if (item.meiti == 1) {
                                        dramaMap[item.drama_id ?: ""] = item
                                    }
                                }
                                is HomeListDramaListBean -> {
                                    item.list?.forEach { bean ->
                                        if (bean.meiti == 1) {
                                            dramaMap[bean.drama_id ?: ""] = bean
                                        }
                                    }
                                }
                            }
                        }

                        // 批量补全封面信息，完成后追加到推荐数据
                        coverViewModel.fillCoverInfo(dramaMap.values.toList()) {
                            // 统一更新 recommendData 并重新 setValue，确保 LiveData 得到通知
                            (_recommendData.value as MutableList<Any>?)?.addAll(newList)
                            // Setting the same instance again is what notifies observers, since
                            // the in-place addAll does not.
                            _recommendData.value = _recommendData.value
                            currentPage += 1
                        }
                    }
                }
            )
        )
    }

    
    /**
     * 解析Feed流项目
     */
    private fun parseFeedItems(list: Any?): List<Any> {
        val items = mutableListOf<Any>()
        
        // 将list转为JSON字符串
        val gson = Gson()
        // The untyped list is serialized and parsed again so it can be read by key. It must be a
        // JSON object, or asJsonObject throws into the caller's catch.
        val jsonString = gson.toJson(list)
        
        if (TextUtils.isEmpty(jsonString)) {
            return items
        }
        
        val jsonObject = JsonParser().parse(jsonString).asJsonObject
        
        // 处理piece_1 - 单个DramaBean
        if (jsonObject.has("piece_1")) {
            val piece1 = jsonObject.get("piece_1")
            val dramaBean = gson.fromJson(piece1, DramaBean::class.java)
            // Items always come out in piece_1 to piece_4 order, whatever the order in the JSON.
            items.add(dramaBean)
        }
        
        // 处理piece_2 - 广告
        if (jsonObject.has("piece_2")) {
            val piece2 = jsonObject.get("piece_2")
            // piece_2 must be a number, which becomes the ad id.
            val adId = piece2.asInt
            val bannerAd = HomeListDramaAdBean(adId)
            items.add(bannerAd)
        }
        
        // 处理piece_3 - VIP列表 (List<HomeListDramaVipBean.VipBean>)
        if (jsonObject.has("piece_3")) {
            val piece3 = jsonObject.get("piece_3").asJsonArray
            val vipList = mutableListOf<HomeListDramaVipBean.VipBean>()
            for (i in 0 until piece3.size()) {
                val vipJson = piece3.get(i).asJsonObject
                val vipItem = gson.fromJson(vipJson, HomeListDramaVipBean.VipBean::class.java)
                vipList.add(vipItem)
            }
            val vipBean = HomeListDramaVipBean(vipList.toList())
            // An empty piece_3 array still adds one VIP item with an empty list.
            items.add(vipBean)
        }
        
        // 处理piece_4 - 剧集列表 (List<DramaBean>)
        if (jsonObject.has("piece_4")) {
            val piece4 = jsonObject.get("piece_4").asJsonArray
            val dramaList = mutableListOf<DramaBean>()
            for (i in 0 until piece4.size()) {
                val dramaJson = piece4.get(i).asJsonObject
                val dramaItem = gson.fromJson(dramaJson, DramaBean::class.java)
                dramaList.add(dramaItem)
            }
            val moviesList = HomeListDramaListBean(dramaList.toList())
            items.add(moviesList)
        }
        
        return items
    }
    
    fun requestDelWaiter(){
        // The response is ignored.
        request.delWaiter(RequestManagerFailKT({

        }))
    }

    /**
     * 刷新推荐数据
     */
    fun refresh() {
        // Clearing in place does not notify observers until the next page is appended.
        currentPage = 0
        (_recommendData.value as MutableList<Any>?)?.clear()
        moreRecommendData()
    }
}
