/*
 * Drives the theatre screens, from the drama square and its tabs to the billboards, category
 * lists, the Kuaishou page and search, under Robolectric against a recording backend, and checks
 * what each shows and which requests it sends. Each test opens a screen, moves the main looper
 * along through tap, pull and settle, and reads rows straight from the list's MultiTypeAdapter.
 * Paging is checked through the page parameter of the recorded requests, in the order they were
 * sent, so a refresh shows up as a return to "1". feedAppViewModel.vipLiveData is shared by every
 * screen, so the tests that set it put it back to VipBean() before they end.
 */
package com.gallalor.feed.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeListDramaAdBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ui.activity.FeedWebViewActivity
import com.gallalor.feed.ui.adapter.DramaSearchTextAdapter
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.app.AppEnvironment
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TheatreJobsTest : AppTest() {

    /** Lets a second pass: taps too close together are dropped, and the refresh layout starts and
     *  ends a pull after a delay and an animation. */
    private fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Taps [v] a second after the last tap. */
    private fun tap(v: View) {
        // Settling before the click, and not only after it, keeps two taps in a row a full second
        // apart.
        settle()
        v.performClick()
        // Runs only what is already due on the main looper, without moving the clock, so the
        // click's direct effects are visible when tap returns.
        ShadowLooper.idleMainLooper()
    }

    /** A user's pull on the screen's refresh layout: [swipe] is autoLoadMore or autoRefresh. */
    private fun Activity.pull(swipe: SmartRefreshLayout.() -> Unit) {
        // Gives any earlier pull time to finish its closing animation before this one starts.
        settle()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).swipe()
        // The pull fires its listener only after a delay, so a second more lets the load request
        // go out before the caller waits on the rows.
        settle()
    }

    /**
     * Searches from the window's root view, so a match can come from any fragment the activity
     * hosts, not only the one under test.
     */
    private fun Activity.shows(text: String) = window.decorView.findText(text) != null

    /**
     * Row beans in adapter order, so an index here is also the adapter position used with
     * findViewHolderForAdapterPosition.
     */
    private fun Activity.items(id: Int) = (findViewById<RecyclerView>(id).adapter as MultiTypeAdapter).items

    /**
     * A page value is null for a request to that path that carried no page parameter.
     */
    private fun pages(path: String) = server.requests.filter { it.path == path }.map { it.params["page"] }

    /**
     * Counts the ad reports sent from the theatre page's full-screen insert entrance, which is how
     * the tests know an interstitial was shown.
     */
    private fun interstitials() = server.requests.count { it.path == "ad/report" && it.params["entrance"] == "剧场页面插全屏广告" }

    /**
     * Looks only in the most recently shown dialog; older dialogs that are still open are not
     * searched.
     */
    private fun dialogText(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.findText(text)

    @Test
    fun squareShowsItsCategoryTabsTheAllPageAndTheAdVipBannerToNonMembers() {
        val square = open(FeedDramaSquareFragment())
        // Waits for drama content so that the tab strip has been filled in before its labels are
        // checked.
        waitFor { square.shows("都市逆袭") }
        // Each label is also the assertion message, so a failure names the missing tab.
        listOf("全部", "都市", "悬疑", "古装", "甜宠", "推荐", "热播榜", "追剧榜").forEach { assertTrue(it, square.shows(it)) }
        val banner = square.findViewById<View>(R.id.adVipView)
        // Before any VIP value arrives, the ad-free banner stays hidden.
        assertFalse(banner.isShown)
        // A non-member (first argument 0) with 600 left on the countdown shows the banner, while a
        // member (1) hides it even with time left.
        feedAppViewModel.vipLiveData.value = VipBean(0, 600)
        assertTrue(banner.isShown)
        feedAppViewModel.vipLiveData.value = VipBean(1, 600)
        assertFalse(banner.isShown)
        // Puts the shared VIP value back to its default so that later tests start from it.
        feedAppViewModel.vipLiveData.value = VipBean()
        tap(square.findViewById(R.id.searchTv))
        // Only the class of the started activity is checked, not which fragment it will host.
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(square).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAllPageComingBackAfterOtherTabsStartsOverWithOneRecommendPage() {
        // Sets up the ad SDK with an empty map and a callback that does nothing before the screen
        // opens, because the interstitial report is awaited below.
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
        val square = open(FeedDramaSquareFragment())
        settle()
        waitFor { interstitials() == 1 }
        val tabs = square.findViewById<ViewPager2>(R.id.vp2)
        // Moves to tab 5 and then back to tab 0, with a second after each change so that each page
        // settles.
        listOf(5, 0).forEach { tabs.currentItem = it; settle() }
        waitFor { interstitials() >= 2 }
        settle()
        // single fails if the all-tab fragment was added more than once.
        val all = square.supportFragmentManager.fragments[0].childFragmentManager.fragments.single { it is FeedHomeAllDramaFragment }
        // Coming back to the all tab must reuse one recommend child and not stack a second one.
        assertEquals(1, all.childFragmentManager.fragments.count { it is FeedDramaRecommendFragment })
        // Each showing of the all tab starts again at page 1, and no page 2 is ever requested.
        assertEquals(listOf("1", "1"), pages("drama/pager"))
        // Exact, even though the wait above accepted two or more, so an extra interstitial on the
        // return is caught.
        assertEquals(2, interstitials())
    }

    @Test
    fun recommendShowsItsFourRowKindsThenTheNextPageAndTheInterstitial() {
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
        val page = open(FeedDramaRecommendFragment())
        settle() // the first load is the refresh layout's autoRefresh, started after a delay
        // Four rows: the big drama card, an ad row, the VIP card and a list row, checked in that
        // order below.
        waitFor { page.items(R.id.dramaRv).size == 4 }
        assertEquals(
            listOf(DramaBean::class, HomeListDramaAdBean::class, HomeListDramaVipBean::class, HomeListDramaListBean::class),
            page.items(R.id.dramaRv).map { it!!::class }
        )
        // The big card is a drama-SDK drama: name and finished state come from the SDK.
        assertTrue(page.shows("都市逆袭") && page.shows("全20集"))
        // The recommend page reports the interstitial on its own, without the square around it.
        waitFor { server.requests.any { it.path == "ad/report" && it.params["entrance"] == "剧场页面插全屏广告" } }
        page.pull { autoLoadMore() }
        // Page 2 adds three rows, so the list grows from 4 to 7 and the first new row sits at
        // index 4.
        waitFor { page.items(R.id.dramaRv).size == 7 }
        assertEquals("1004", (page.items(R.id.dramaRv)[4] as DramaBean).drama_id)
        assertEquals(listOf("1", "2"), pages("drama/pager"))
    }

    @Test
    fun recommendVipCardRewardsAnAdPrivilegeAndTheServicePanelOpensAndCloses() {
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
        val page = open(FeedDramaRecommendFragment())
        settle()
        waitFor { page.items(R.id.dramaRv).size == 4 }
        // Index 2 is the VIP card row, and scrolling to it makes sure its view is bound before its
        // text is searched.
        page.findViewById<RecyclerView>(R.id.dramaRv).scrollToPosition(2)
        ShadowLooper.idleMainLooper()
        // Advances the marquee flipper by one child.
        page.findViewById<android.widget.ViewFlipper>(R.id.marqueeView).showNext()
        tap(page.window.decorView.findText("看视频 免广告看剧")!!.parent as View)
        // Lets three seconds pass so the reward steps that are posted with a delay can run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor { dialogText("恭喜获得30分钟免广告\n看剧特权") != null }
        // The privilege request that the reward sends carries num 1.
        assertEquals("1", server.requests.last { it.path == "user/privilege" }.params["num"])
        // Dismissing the reward dialog lets the later taps reach the page underneath.
        ShadowDialog.getLatestDialog().dismiss()

        val panel = page.findViewById<View>(R.id.kefuLayout)
        assertTrue(panel.isShown)
        tap(page.findViewById(R.id.kefuBtn))
        assertEquals(FeedWebViewActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        tap(page.findViewById(R.id.hideKefuBtn))
        assertFalse(panel.isShown)
        // Hiding the service panel also sends a delete request to the backend.
        waitFor { server.requests.any { it.path == "user/waiter/del" } }
    }

    @Test
    fun hotBillboardPagesToItsEndAndRefreshesFromTheFirstPage() {
        val page = open(FeedDramaHotBillboardFragment())
        // The first page fills 8 rows, and page 2 adds one more, reaching 9.
        waitFor { page.items(R.id.dramaRv).size == 8 }
        assertTrue(page.shows("按实时热度值排序"))
        page.pull { autoLoadMore() }
        waitFor { page.items(R.id.dramaRv).size == 9 }
        page.pull { autoLoadMore() }
        // Page 3 comes back empty, so a TitleBean end row is appended as the last row.
        waitFor { (page.items(R.id.dramaRv).last() as? TitleBean)?.title == "没有更多了~" }
        settle()
        // Once the end of data is reached, the layout refuses any further load-more, so
        // autoLoadMore returns false.
        assertFalse(page.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoLoadMore())
        page.pull { autoRefresh() }
        waitFor { page.items(R.id.dramaRv).size == 8 }
        // Pages 1 to 3 are loaded in order, and the refresh starts again at 1.
        assertEquals(listOf("1", "2", "3", "1"), pages("drama/hot"))
    }

    @Test
    fun chasingBillboardPagesAndItsChaseToggleReachesTheBackend() {
        val page = open(FeedDramaChasingFragment())
        waitFor { page.items(R.id.dramaRecyclerView).size == 8 }
        // Index 1 is the first drama, since the row at position 0 is not a DramaBean.
        val first = page.items(R.id.dramaRecyclerView)[1] as DramaBean
        val row = page.findViewById<RecyclerView>(R.id.dramaRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        // The same icon toggles chasing on and then off, and each toggle is checked against the
        // backend's chasing list.
        tap(row.findViewById(R.id.itemIv2))
        waitFor { ShadowToast.getTextOfLatestToast() == "设置追剧成功" }
        assertTrue(first.drama_id in server.state.chasing)
        tap(row.findViewById(R.id.itemIv2))
        waitFor { ShadowToast.getTextOfLatestToast() == "取消追剧成功" }
        assertFalse(first.drama_id in server.state.chasing)
        page.pull { autoLoadMore() }
        waitFor { page.items(R.id.dramaRecyclerView).size == 9 }
        // The billboard's paging is separate from the toggles: only pages 1 and 2 are asked for.
        assertEquals(listOf("1", "2"), pages("chase/billboard"))
    }

    @Test
    fun categoryListShowsItsDramasUntilNoMoreAndRefreshesFromTheFirstPage() {
        val page = open(FeedDramaClassifyFragment("2"))
        waitFor { page.shows("悬疑迷局") }
        // The category's first page holds three dramas, in the order the backend sends them.
        assertEquals(listOf("9003", "9004", "1004"), page.items(R.id.dramaRecyclerView).map { (it as DramaBean).drama_id })
        // Page 2 is empty, so the list ends with the end row and stays at three dramas.
        page.pull { autoLoadMore() }
        waitFor { (page.items(R.id.dramaRecyclerView).last() as? TitleBean)?.title == "没有更多了~" }
        settle()
        assertFalse(page.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoLoadMore())
        page.pull { autoRefresh() }
        // The refresh is the third request, and it asks for page 1 again.
        waitFor { pages("drama/classify").size == 3 }
        assertEquals(listOf("1", "2", "1"), pages("drama/classify"))
        // Every request, including the one after the refresh, keeps the category id the fragment
        // was built with.
        assertEquals(listOf("2", "2", "2"), server.requests.filter { it.path == "drama/classify" }.map { it.params["classifyId"] })
    }

    @Test
    fun categoryListRebuiltFromSavedStateLoadsItsOwnCategory() {
        val first = open(FeedDramaClassifyFragment("2"))
        waitFor { first.shows("悬疑迷局") }
        // The process is gone: the system builds the screen again from its saved state alone.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(first, it) }
        // Builds a fresh host from the same intent and the saved bundle alone, so the fragment is
        // recreated from that state and not from its constructor.
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, first.intent).setup(state)
        // Two requests in total: one from the first screen and one from the rebuilt one.
        waitFor { pages("drama/classify").size == 2 }
        // The rebuilt fragment still asks for category 2, so the id has to survive through the
        // saved state.
        assertEquals(listOf("2", "2"), server.requests.filter { it.path == "drama/classify" }.map { it.params["classifyId"] })
    }

    @Test
    fun kuaishouPageOffersVipOnAChannelTapToNonMembersAndPlaysForMembers() {
        // Starts as a non-member, so a channel tap shows the VIP offer and not an episode.
        feedAppViewModel.vipLiveData.value = VipBean()
        val page = open(FeedDPDramaKsFragment())
        assertTrue(page.shows("千金归来") && page.shows("开通VIP 全部短剧免费看"))
        tap(page.window.decorView.findText("古装")!!)
        // 限时优惠仅剩 N 份: N follows the time left today and is refreshed while the dialog is open.
        val count = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.day)
        waitFor { count.text.isNotEmpty() }
        // Keeps the first count so that a later change can be seen.
        val first = count.text.toString()
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(SimpleTimeZone(zone.rawOffset + 5 * 3600000, "")) // midnight comes sooner
        // The finally block restores the zone even if the wait fails, because the default zone is
        // JVM-wide and would otherwise shift the following tests.
        try { waitFor { count.text.toString() != first } } finally { TimeZone.setDefault(zone) }
        tap(dialogText("暂不开通")!!)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Becoming a member swaps the offer for the player, which then shows episode 1.
        feedAppViewModel.vipLiveData.value = VipBean(1)
        ShadowLooper.idleMainLooper()
        assertTrue(page.shows("第1集"))
        assertFalse(page.shows("开通VIP 全部短剧免费看"))
        // Puts the shared VIP value back for the tests that follow.
        feedAppViewModel.vipLiveData.value = VipBean()
    }

    @Test
    fun searchRefusesAnEmptyKeywordFindsDramasAndKeepsThenClearsItsHistory() {
        // Empties the stored search history, which lives in a database and outlasts a single
        // screen.
        DatabaseManager.instance.searchDao().clearAll()
        val page = open(FeedDramaSearchFragment())
        waitFor { page.items(R.id.rvRecommend).isNotEmpty() }
        // With the field empty, the search button shows a toast and the search does not run.
        tap(page.findViewById(R.id.tvCancel))
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.searchEditText).setText("悬疑")
        tap(page.findViewById(R.id.tvCancel))
        waitFor { page.items(R.id.rvHot).any { (it as? DramaBean)?.drama_name == "悬疑迷局" } }
        // Page 2 of the results is empty, so the list ends with the end row after exactly two
        // requests.
        page.pull { autoLoadMore() }
        waitFor { (page.items(R.id.rvHot).lastOrNull() as? TitleBean)?.title == "没有更多了~" }
        assertEquals(listOf("1", "2"), pages("drama/search"))
        // The keyword is written to history in the background, so the test waits for it before
        // reopening.
        waitFor { DatabaseManager.instance.searchDao().getRecent(1).isNotEmpty() }

        // A new search screen reads the history back and lists the one keyword that was searched.
        val again = open(FeedDramaSearchFragment())
        val history = again.findViewById<RecyclerView>(R.id.rvResult)
        waitFor { history.isShown }
        assertEquals(listOf("悬疑"), (history.adapter as DramaSearchTextAdapter).data)
        // Deleting asks for confirmation first; only the dialog's confirm button clears the
        // history and hides the list.
        tap(again.findViewById(R.id.ivDelete))
        tap(dialogText("清空")!!)
        waitFor { ShadowToast.getTextOfLatestToast() == "清除成功" && !history.isShown }
    }
}
