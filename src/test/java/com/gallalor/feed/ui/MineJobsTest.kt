/*
 * Drives the mine tab under Robolectric against AppTest's server. The page is opened inside the
 * container activity only after AdConfig has loaded the start-up config. Clicks go to views found
 * by text, list row or content description. Results are checked in the views, the started intents,
 * the server's recorded requests and state, and EventBus events. The static click throttle is
 * emptied before each test and AdConfig's static config reset after, because both outlive a single
 * test. Main-looper time is advanced by hand to get past the throttle and let animations and
 * pagers settle.
 */
package com.gallalor.feed.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ext.feedSettingViewModel
import com.gallalor.feed.ui.activity.FeedWebViewActivity
import com.gallalor.feed.ui.fragment.FeedDramaChasingListFragment
import com.gallalor.feed.ui.fragment.FeedMineFragment
import com.gallalor.feed.viewmodel.DramaRecommendViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.event.TabEvent
import com.garrilix.common.event.TabHideEvent
import com.garrilix.common.model.AdConfig
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import unnamed.ActivityCallback
import unnamed.ClickThrottle
import java.util.concurrent.TimeUnit

/** Jobs 26-30: the mine tab as the bottom bar builds it, and the pages it opens. */
class MineJobsTest : AppTest() {

    /**
     * The waiter url must reach feedAppViewModel before the page opens. The click then starts a
     * web page, whose url and title are compared as one pair.
     */
    @Test
    fun minePageShowsTheUserVipCardAndCustomerService() {
        // The customer-service link comes with the recommend feed, which the app loads first.
        DramaRecommendViewModel().refresh()
        waitFor { feedAppViewModel.waiterLiveData.value?.waiterUrl == server.baseUrl + "media/waiter.png" }
        val mine = openMine()
        val root = mine.window.decorView
        assertNotNull(root.findText("ID：10001"))
        assertNotNull(root.findText("立即开通"))
        assertTrue(mine.findViewById<View>(R.id.update_notify).isShown)
        assertTrue(mine.findViewById<View>(R.id.kefuLayout).isShown)
        mine.findViewById<View>(R.id.kefuBtn).performClick()
        val web = shadowOf(mine).nextStartedActivity
        assertEquals(server.baseUrl + "media/waiter.png" to "客服", web.getStringExtra("url") to web.getStringExtra("title"))
        later { root.described("客服").performClick() } // the top bar's icon opens the same page
        assertEquals("客服", shadowOf(mine).nextStartedActivity?.getStringExtra("title"))
        // Hiding posts user/waiter/del. Waiting for that request makes sure it was sent before the
        // layout is checked.
        mine.findViewById<View>(R.id.hideKefuBtn).performClick()
        waitFor { server.requests.any { it.path == "user/waiter/del" } }
        assertFalse(mine.findViewById<View>(R.id.kefuLayout).isShown)
    }

    /**
     * At this height the first load shows only today. Yesterday appears only after the app bar
     * collapses, and the third request comes from the explicit load-more.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun historyIsGroupedByDayAndPagedDayByDay() {
        val mine = openMine()
        val root = mine.window.decorView
        waitFor { root.findText("今天") != null }
        assertNull(root.findText("昨天"))
        mine.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        waitFor { root.findText("昨天") != null }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the last load's footer slides back
        mine.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoLoadMore()
        waitFor { root.findText("没有更多了~") != null }
        assertNotNull(root.findText("更早"))
        // The three day groups come from three requests whose timeType runs 1, 2, 3, matching the
        // order in which the groups appeared.
        assertEquals(listOf("1", "2", "3"), server.requests.filter { it.path == "drama/history" }.map { it.params["timeType"] })
    }

    @Test
    fun historyWithNothingTodayStartsAtYesterday() {
        // With every days_ago 0 entry removed there is no today group. The page must still load
        // yesterday instead of showing the empty-history text.
        server.state.history.removeAll { it.days_ago == 0L }
        val root = openMine().window.decorView
        waitFor { root.findText("昨天") != null }
        assertNull(root.findText("暂无观看历史"))
    }

    @Test
    fun chasingListEditModeDeletesTheSelectedDramasAtTheBackend() {
        // Registered before the page opens, so every tab-hide and tab-switch event posted during
        // editing is recorded.
        val events = Events().also { EventBus.getDefault().register(it) }
        val mine = openMine()
        val root = mine.window.decorView
        (root.findText("追剧")!!.parent.parent as View).performClick() // the tab view, not its text, takes the click
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the pager scrolls over
        waitFor { root.findText("宫墙春深") != null }
        mine.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false) // collapsed: a reload must not load page 1 again on each relayout
        // The edit text's clickable parent takes the click. It enters and leaves edit mode, and
        // leaving with a selection sends the removal.
        val edit = mine.findViewById<View>(R.id.editTv).parent as View
        later { edit.performClick() }
        root.row("宫墙春深").findViewById<View>(R.id.selectClickView).performClick()
        // Kept so the wait below can tell that the list was reloaded into a new first item after
        // the removal.
        val shown = shownChasing(mine)
        later { edit.performClick() }
        waitFor { server.state.chasing == listOf("9001") && shownChasing(mine) !== shown }
        assertNull(root.findText("宫墙春深"))
        later { edit.performClick() }
        // Selecting all and then cancelling leaves edit mode without a removal, which is why
        // removed() later shows only two calls.
        root.findText("全选")!!.performClick()
        root.findText("取消")!!.performClick()
        later { edit.performClick() }
        later { root.findText("全选")!!.performClick() }
        later { edit.performClick() }
        waitFor { root.findText("还没有追的剧") != null }
        // One removal per confirmed edit: first the single selected drama, then the one left after
        // select all.
        assertEquals(listOf("1001", "9001"), removed())
        root.findText("去看剧")!!.performClick()
        EventBus.getDefault().unregister(events)
        // Each of the three edit rounds hides and then shows the tab bar. The empty list's button
        // then posts a TabEvent of type 37.
        assertEquals(listOf(true, false, true, false, true, false, 37), events.seen)
    }

    @Test
    fun chasingListPulledAfterItsEndPagesOnAgain() {
        repeat(11) { server.state.chasing += "9001" } // 13: a full page of 12, then one
        val mine = openMine()
        val root = mine.window.decorView
        (root.findText("追剧")!!.parent.parent as View).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { root.findText("宫墙春深") != null }
        mine.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false) // collapsed: the next page loads
        fun pages() = server.requests.filter { it.path == "chase/list" }.map { it.params["page"] }
        // With the bar collapsed, the list asks for page 2 by itself right after page 1.
        waitFor { pages().size == 2 }
        val list = mine.supportFragmentManager.fragments.filterIsInstance<FeedMineFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<FeedDramaChasingListFragment>().single()
        val refresh = list.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The looper is advanced inside the wait so the refresh layout's animations finish and its
        // state returns to None.
        waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); refresh.state == RefreshState.None } // page 2 is answered
        // A pull to refresh starts again from page 1. The load-more after it must ask for page 2
        // again, and not stop because the earlier page 2 ended the list.
        assertTrue(refresh.autoRefresh())
        waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); pages().size == 3 && refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        waitFor { pages().size == 4 }
        assertEquals(listOf("1", "2", "1", "2"), pages())
    }

    @Test
    fun settingsRowsOpenTheUpdateCheckAccountAboutAndTheirPages() {
        val mine = openMine()
        mine.window.decorView.described("设置").performClick()
        // The settings screen is another container activity, built by next from the intent the
        // mine page started last.
        val settings = next(mine)
        val root = settings.window.decorView
        root.row("帮助与反馈").performClick()
        val web = shadowOf(settings).nextStartedActivity
        assertEquals(server.baseUrl + "page/feedback" to "帮助与反馈", web.getStringExtra("url") to web.getStringExtra("title"))
        root.row("账号管理").performClick()
        val account = next(settings)
        root.row("关于我们").performClick()
        // Only the end of the version text is compared: the filing line that follows the version.
        assertTrue(next(settings).findViewById<TextView>(R.id.version_name).text.endsWith("\nICP备00000000号-1A"))
        root.row("版本更新").performClick()
        // The update check answers with a dialog, which appears only after the server replies, so
        // the test waits for it.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("发现新版本 1.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The account page opened earlier leads on to a container hosting LogOutFragment.
        account.findViewById<View>(R.id.contentLayout).performClick()
        val logOut = next(account)
        assertTrue(logOut.supportFragmentManager.fragments[0] is LogOutFragment)
        logOut.findViewById<View>(R.id.logOutConfirm).performClick() // the cancellation page comes with the settings
        assertEquals(server.baseUrl + "page/cancel_account", shadowOf(logOut).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun webPageBridgeOpensPagesAndAnUnpaidPurchaseGrantsNothing() {
        val mine = openMine()
        mine.findViewById<View>(R.id.vipBtn).performClick()
        val intent = shadowOf(mine).nextStartedActivity
        assertEquals(server.baseUrl + "page/vip", intent.getStringExtra("url"))
        val page = Robolectric.buildActivity(FeedWebViewActivity::class.java, intent).setup().get()
        val web = page.findViewById<ViewGroup>(R.id.flWebContainer).getChildAt(0) as WebView
        // The page registers its bridge under the JavaScript name android. Calling the bridge's
        // methods directly acts as the page's script would.
        val js = shadowOf(web).getJavascriptInterface("android") as FeedWebViewActivity.JsBridge
        js.goto(server.baseUrl + "page/rules")
        assertEquals(server.baseUrl + "page/rules", shadowOf(page).nextStartedActivity.getStringExtra("url"))
        // Saved before the purchase, so it can be compared once the unpaid purchase has ended with
        // a toast.
        val vip = feedAppViewModel.vipLiveData.value
        js.startPay("19.9", "1", "2")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // After the failed purchase the page stays open and the VIP state is unchanged.
        assertFalse(page.isFinishing)
        assertEquals(vip, feedAppViewModel.vipLiveData.value)
    }

    /**
     * lastAllowed is a private map inside ClickThrottle. Reflection empties it so that a click
     * from an earlier test cannot block this one.
     */
    @Before
    fun clearClickThrottle() = (ClickThrottle.javaClass.getDeclaredField("lastAllowed").apply { isAccessible = true }.get(ClickThrottle) as MutableMap<*, *>).clear()

    @After
    fun clearConfig() {
        // AdConfig keeps its config statically. Resetting it keeps one test's loaded urls from
        // reaching the next test.
        AdConfig.config = AppConfigBean()
    }

    /** The mine tab's page (TabDataFactory's FeedMineFragment()) with the config the app loads at start, once the user and settings are in. */
    private fun openMine(): BaseReplaceFragmentActivity {
        // AdConfig needs an ActivityCallback. Both callbacks are left empty because only the
        // loaded config matters here.
        AdConfig(object : ActivityCallback {
            override fun onCallback(button: Int, role: String) {}
            override fun onCallbackMessage(message: String) {}
        }).load()
        // A vip_url on the test server shows that the config has arrived.
        waitFor { AdConfig.vip_url.startsWith(server.baseUrl) }
        val mine = open(FeedMineFragment())
        // The user name and the notice url show that the user and settings requests have both been
        // answered.
        waitFor { mine.window.decorView.findText("剧迷小王") != null && feedSettingViewModel.noticeUrl.value.orEmpty().startsWith(server.baseUrl) }
        return mine
    }

    /** Runs [click] once the click throttle's half second has passed, then lets the page settle. */
    private fun later(click: () -> Unit) {
        // 600 ms is past the throttle's half second, counted from the last click it allowed.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        click()
        // Runs whatever the click posted to the main looper.
        ShadowLooper.idleMainLooper()
    }

    /** What the chasing list shows: each removal reloads it into a new item, and a selection made before that is lost. */
    private fun shownChasing(mine: BaseReplaceFragmentActivity): Any? {
        val list = mine.supportFragmentManager.fragments.filterIsInstance<FeedMineFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<FeedDramaChasingListFragment>().single()
        // The first adapter item identifies the loaded data. It is null when the list is empty.
        return (list.requireView().findViewById<RecyclerView>(R.id.dramaRv).adapter as MultiTypeAdapter).items.firstOrNull()
    }

    /** The ids each removal sent. */
    private fun removed() = server.requests.filter { it.path == "chase/remove" }.map { it.params["drama_id"] }

    /** The container activity that [from] started last. */
    private fun next(from: Activity) =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** The list row holding [text]. */
    private fun View.row(text: String): View {
        var view: View = findText(text)!!
        // Climbs to the RecyclerView's direct child, which is the row itself. The cast fails if no
        // RecyclerView lies above the text.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Finds views by content description, for icons without text. Indexing the empty list throws
     * if nothing matches.
     */
    private fun View.described(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }[0]

    /**
     * Collects tab-bar hide flags and tab-switch types in arrival order, for the chasing-list
     * test.
     */
    class Events {
        val seen = mutableListOf<Any>()
        @Subscribe fun on(e: TabHideEvent) { seen += e.isHide }
        @Subscribe fun on(e: TabEvent) { seen += e.type }
    }
}
