/*
 * Wraps the drama backend endpoints as ApiClient POST calls. Each method pairs a path with a
 * parameter map and passes the caller's typed callback to post. Calls without their own arguments
 * send only userParams(). The others build their map through a DramaApiParams builder. The class
 * is open so that FeedRequest can add the recommend-feed call on top.
 */
package unnamed

import com.gallalor.feed.bean.DailyTaskRewardBean
import com.gallalor.feed.bean.HomeFenLeiListBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.MakeMoneyBean
import com.gallalor.feed.bean.MineListDramaBean
import com.gallalor.feed.bean.MinePageBean
import com.gallalor.feed.bean.ViewingHistoryBean
import com.garrilix.common.network.ApiClient

/** Backend calls of the drama lists, the mine page and the daily tasks. */
open class DramaRequest : ApiClient() {

    /**
     * The popular list takes no paging, so only the user params are sent.
     */
    fun getPopularSearches(callback: ApiCallback<HomeListDramaListBean>) = post("drama/popular", userParams(), callback)

    /**
     * Page, size and keyword go into the search params as the strings given.
     */
    fun searchDrama(page: String, size: String, keyword: String, callback: ApiCallback<MineListDramaBean>) =
        post("drama/search", DramaApiParams.buildSearchParams(page, size, keyword), callback)

    /** Hides the customer-service entry. */
    fun delWaiter(callback: ApiCallback<Any>) = post("user/waiter/del", userParams(), callback)

    /**
     * Like the other argument-free calls, this sends only userParams().
     */
    fun myPersonalCenter(callback: ApiCallback<MinePageBean>) = post("user/center", userParams(), callback)

    /** [type] 1 today, 2 yesterday, 3 earlier. */
    fun viewingHistory(type: String, page: String, size: String, callback: ApiCallback<ViewingHistoryBean>) =
        post("drama/history", DramaApiParams.buildTimeRangeParams(type, page, size), callback)

    /**
     * The category list is fetched whole, with user params only.
     */
    fun fenLeiList(callback: ApiCallback<HomeFenLeiListBean>) = post("drama/fenlei", userParams(), callback)

    /**
     * ruleId and payType go through the withdraw-rule builder rather than the user params.
     */
    fun dailyTaskRewards(ruleId: String, payType: String, callback: ApiCallback<DailyTaskRewardBean>) =
        post("task/reward", DramaApiParams.buildWithdrawRuleParams(ruleId, payType), callback)

    /**
     * The task list takes no paging or filter.
     */
    fun tasks(callback: ApiCallback<MakeMoneyBean>) = post("task/list", userParams(), callback)

    /** Counts a reward video watched for the video task. */
    fun adVideoCounting(callback: ApiCallback<Any>) = post("task/ad_video", userParams(), callback)
}
