/*
 * Runs the make-money tab and the screens it opens against the test backend, then checks both what
 * is shown and the backend state. The tests cover the task list and balances, claiming gold for a
 * reward video, and an Alipay withdrawal that first needs a video watched. They also cover a
 * refused WeChat withdrawal and the paging of withdrawal records. Screens opened by a click are
 * built from the intent the previous activity started. Dialogs are found by waiting for a showing
 * one that contains a given text.
 */
package com.gallalor.feed.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Record
import com.gallalor.feed.R
import com.gallalor.feed.ui.adapter.WithdrawListItemAdapter
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.app.AppEnvironment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import unnamed.ClickThrottle
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class MakeMoneyTest : AppTest() {
    @Before
    fun startAds() {
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
        // The throttle's times come from the test clock, which starts over in each test.
        (ClickThrottle::class.java.getDeclaredField("lastAllowed").apply { isAccessible = true }.get(ClickThrottle) as HashMap<*, *>).clear()
    }

    /** The make-money tab (type 40) as TabDataFactory makes it. */
    private fun openTab() = open(FeedMakeMoneyFragment())

    /**
     * Waits for the text, then looks it up again to return the view; it fails if the view vanished
     * in between.
     */
    private fun Activity.text(text: String) = waitFor { window.decorView.findText(text) != null }.let { window.decorView.findText(text)!! }

    /** The screen [click] opened in the container activity. */
    private fun Activity.next(click: String): Activity {
        text(click).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each call builds the
        // activity started after the previous one.
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    private fun withdrawPage() = openTab().next("提现")

    private fun dialogWith(text: String): Dialog {
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.findText(text) != null } }
        // When several showing dialogs contain the text, the latest of them is returned.
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.window!!.decorView.findText(text) != null }
    }

    /**
     * The same three seconds the other tests give a reward video to finish.
     */
    private fun playRewardVideo() = ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

    @Test
    fun tasksShowTheBalancesAndAWatchedRewardVideoEarnsClaimableGold() {
        server.state.adVideos = 4
        val page = openTab()
        val tasks = page.findViewById<RecyclerView>(R.id.taskRv)
        // Looked up again on every call rather than kept, so each check reads the view currently
        // at position 0.
        fun button() = tasks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.firstItemText)
        waitFor { tasks.adapter!!.itemCount == 4 }
        assertEquals("1200", page.findViewById<TextView>(R.id.topTv2).text.toString())
        assertEquals("≈12.50元", page.findViewById<TextView>(R.id.topTv3).text.toString())
        assertTrue(page.findViewById<View>(R.id.adLay).isShown)
        assertTrue(page.findViewById<View>(R.id.withdrawTvFingerView).isShown)

        assertEquals("去完成", button().text.toString())
        button().performClick()
        playRewardVideo()
        waitFor { button().text.toString() == "领取" }
        button().performClick()
        dialogWith("+100")
        // 1200 shown at the start plus the claimed +100 gives 1300 at the backend.
        assertEquals(1300, server.state.user.gold)
    }

    @Test
    fun aVideoTaskThenAnAlipayWithdrawalLowersTheBalance() {
        server.state.user.bind_zfb = true
        // Marks one video done on the first option of the withdraw["2"] list; the confirm dialog
        // shows "/2", and after one more video the count reaches 2.
        server.state.withdraw["2"]!![0].complete_video = 1
        val cash = withdrawPage()
        cash.text("切换支付宝").performClick()
        cash.text("支付宝提现")
        cash.text("立即提现").performClick()
        dialogWith("/2").findViewById<View>(R.id.btn_confirm).performClick()
        playRewardVideo()
        // The list reloaded after the video: the chosen option has both videos.
        waitFor { (cash.findViewById<RecyclerView>(R.id.withdrawRv).adapter as WithdrawListItemAdapter).bean?.complete_video == 2 }
        cash.text("立即提现").performClick()
        assertEquals("1", dialogWith("支付宝提现").findViewById<TextView>(R.id.withdraw_amount).text.toString())
        // The ≈12.50元 balance less the 1 withdrawn leaves 11.50.
        assertEquals(BigDecimal("11.50"), server.state.user.money)
        // filterKeys keeps only three params, so other params on the request don't affect the
        // comparison.
        assertEquals(mapOf("type" to "1", "pay_type" to "2", "money" to "1"), server.requests.single { it.path == "withdraw/apply" }.params.filterKeys { it in setOf("type", "pay_type", "money") })
    }

    @Test
    fun anUnboundWeChatAccountIsAskedToBindBeforeAnyWithdrawal() {
        val cash = withdrawPage()
        val grid = cash.findViewById<RecyclerView>(R.id.withdrawRv)
        waitFor { grid.adapter!!.itemCount == 4 }
        // Picks the fourth option, so the check covers a choice other than the default.
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        cash.text("立即提现").performClick()
        dialogWith("您还未绑定微信，需要绑定微信才能成功提现哦").findViewById<View>(R.id.btn_bind).performClick()
        assertEquals("微信未安装，请安装后重试", ShadowToast.getTextOfLatestToast())
        // Binding fails because WeChat isn't installed, and no withdraw/apply request is ever
        // sent.
        assertTrue(server.requests.none { it.path == "withdraw/apply" })
    }

    @Test
    fun recordsArePagedUntilNoneAreLeft() {
        // 14 added records plus the backend's own come to 15 and page as 10 + 5. Page 3 is
        // requested, returns nothing, and further loading stops.
        repeat(14) { server.state.records += Record("微信提现", "2024-05-0$it", -1) }
        val records = withdrawPage().next("提现记录")
        val list = records.findViewById<RecyclerView>(R.id.rvRecord)
        val refresh = records.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor { list.adapter!!.itemCount == 10 }
        assertEquals("≈12.50元", records.findViewById<TextView>(R.id.tvWithdrawBalance).text.toString())
        assertEquals("1.00", records.findViewById<TextView>(R.id.tvTotal).text.toString())
        // Pulled up: the footer shows, the next page loads and the footer goes away.
        fun loadMore() {
            assertTrue(refresh.autoLoadMore())
            // Each step advances one second, and the wait ends once the layout is back to
            // RefreshState.None.
            waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); refresh.state == RefreshState.None }
        }
        loadMore()
        assertEquals(15, list.adapter!!.itemCount)
        loadMore()
        assertFalse(refresh.autoLoadMore())
        assertEquals(listOf("1", "2", "3"), server.requests.filter { it.path == "withdraw/records" }.map { it.params["page"] })
    }
}
