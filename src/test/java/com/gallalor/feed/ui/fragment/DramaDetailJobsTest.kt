/*
 * Runs the drama detail fragment and the find tab against the test backend, then checks what the
 * backend recorded: unlocks, chased dramas, privileges, gold, reports and list pages. Every test
 * waits with until, which advances the main looper 100 ms at a time. The searches look through
 * this activity's dialogs, newest first, before the screen itself. setUp puts the device on Wi-Fi
 * and records each media source the player prepares. Both setUp and reset clear the click
 * throttle, and reset also clears the config and the shared red-envelope bean, so nothing carries
 * over between tests.
 */
package com.gallalor.feed.ui.fragment

import android.app.Activity
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.feed.R
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.viewmodel.CircleRedEnvelopeViewModel
import com.gallalor.feed.widget.CircleRedEnvelopeView
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.splash.activity.HomeSplashActivity
import com.garrilix.splash.activity.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testsupport.AppTest
import unnamed.ClickThrottle
import unnamed.ConfigManager
import unnamed.DramaDiscoverParams
import unnamed.DramaItemActionListener
import unnamed.DramaPageListener
import unnamed.PlayerConfigurator
import unnamed.SpUtils
import java.util.concurrent.TimeUnit

/** Jobs 16-20: the drama detail on both sources, its dialogs, the find tab and the discover pager. */
class DramaDetailJobsTest : AppTest() {
    /**
     * Every DataSource the media player prepares, in order. Tests compare the last entry with
     * media(...) to tell which episode file played.
     */
    private val played = mutableListOf<DataSource>()

    @Before
    fun setUp() {
        // The throttle map is static, so times left in it by another test would otherwise be
        // checked against this test's clock.
        clearThrottle()
        val app = RuntimeEnvironment.getApplication()
        // On Wi-Fi, so the own player doesn't stop at its mobile-data warning; each video lasts a minute.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        // Each source is recorded and reported as 60 000 ms long with no preparation delay. One
        // test replaces this provider with 20 000 ms videos that are not recorded.
        ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
            played += source
            ShadowMediaPlayer.MediaInfo(60_000, 0)
        }
        // The ads start as the splash starts them.
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
    }

    @After
    fun reset() {
        clearThrottle()
        ConfigManager.reset()
        // A fresh bean replaces the one a test loaded, so the envelope doesn't show up already
        // filled in the next test.
        feedAppViewModel.redEnvelope.value = CircleRedEnvelopBean()
    }

    /**
     * Reaches the private static field lastAllowed by reflection; renaming that field breaks every
     * test here at runtime with NoSuchFieldException.
     */
    private fun clearThrottle() =
        (ClickThrottle::class.java.getDeclaredField("lastAllowed").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** Runs the app's clock on, 100 ms a step, until [value] gives something. */
    private fun <T> until(value: () -> T?): T {
        // Holds the value that made the wait end; value() runs after every 100 ms step, and the
        // first non-null result stops the waiting.
        var found: T? = null
        waitFor {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value().also { found = it } != null
        }
        return found!!
    }

    /** The dialogs shown over this screen (not over an earlier test's), latest first, then the screen. */
    private fun Activity.roots() = ShadowDialog.getShownDialogs().filter { d -> generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === this } }.reversed().map { it.window!!.decorView } + window.decorView

    /**
     * Because dialogs are searched newest first, a dialog's label wins over the same text on the
     * screen beneath it.
     */
    private fun Activity.seen(text: String) = until { roots().firstNotNullOfOrNull { it.findText(text) } }

    /**
     * Only views that are actually on screen count, so a hidden view that shares the id is skipped
     * until it appears.
     */
    private fun Activity.shown(id: Int) = until { roots().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } } }

    /** The detail of the backend's drama [id] at [episode], as the lists open it. */
    private fun detail(id: String, episode: Int) = server.state.dramas.first { it.drama_id == id }.let {
        // Copies the backend drama's fields into a DramaBean and sets index to the requested
        // episode, so the fragment starts at that episode.
        FeedDramaDetailFragment.newInstance(
            DramaBean(drama_id = it.drama_id, drama_name = it.drama_name, meiti = it.meiti, totalOfEpisodes = it.totalOfEpisodes, compilationsId = it.compilationsId, index = episode),
            null, false
        )
    }

    /** Waits for the backend to hear that [episode] of [id] started ("0"). */
    private fun report(id: String, episode: Int) = until {
        // The episode is compared as a string, so episode 3 must arrive as which_episode "3".
        server.requests.find { it.path == "drama/report" && it.params["drama_id"] == id && it.params["which_episode"] == "$episode" && it.params["type"] == "0" }
    }

    /**
     * Builds the same DataSource as the player's URL, server.baseUrl plus the path, so equality
     * with entries in played identifies the file.
     */
    private fun media(path: String) = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(server.baseUrl + path), null)

    @Test
    fun lockedEpisodeAsksForARewardThatUnlocksItAtTheBackend() {
        // Episode 6 of 9001 opens blocked behind an offer for 6-8. The backend then records all
        // three episodes as unlocked after a single unlock.
        val activity = open(detail("9001", 6))
        activity.seen("6-8")
        assertTrue(activity.findViewById<View>(R.id.blockView).isShown)
        activity.shown(R.id.unlockLay).performClick()
        // takeIf returns null for any other toast, so the wait continues until that exact text
        // appears.
        until { ShadowToast.getTextOfLatestToast()?.takeIf { it == "解锁成功~" } }
        assertEquals(setOf(6, 7, 8), server.state.unlocked["9001"])
        // dropWhile discards everything before the first drama/unlock, so only a config request
        // sent after the unlock ends the wait.
        until { server.requests.dropWhile { it.path != "drama/unlock" }.find { it.path == "drama/config" } }

        // The player is rebuilt on the new config, at the last free episode; the unlocked one next to it plays.
        activity.seen("第5集")
        activity.seen("下一集").performClick()
        report("9001", 6)
        // Episode 6 has now been reported as started ("0"), and the block over the player is gone.
        assertFalse(activity.findViewById<View>(R.id.blockView).isShown)
    }

    @Test
    fun ownPlayerPlaysAPickedFreeEpisodeAndTheChaseToggleReachesTheBackend() {
        val activity = open(detail("1002", 1))
        report("1002", 1)
        // Drama 1002 plays in the app's own player, so its episode file must be the last source
        // the media player prepared.
        assertEquals(media("media/c1002/1.mp4"), played.last())
        activity.seen("选集").performClick()
        // Walks up from the label "3" to the ancestor whose parent is the RecyclerView and clicks
        // that whole list item.
        generateSequence(activity.seen("3") as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        report("1002", 3)
        assertEquals(media("media/c1002/3.mp4"), played.last())

        activity.seen("追剧").performClick()
        activity.seen("已追剧")
        assertEquals("设置追剧成功", ShadowToast.getTextOfLatestToast())
        // The chased drama is stored in server.state.chasing, and 1002 must be its first entry.
        assertEquals("1002", server.state.chasing.first())
    }

    @Test
    fun adPrivilegeChainGrantsEachTierAtTheBackend() {
        val activity = open(detail("9002", 6))
        // Cancelling the first dialog brings up the privilege offer instead of unlocking the
        // episode.
        activity.shown(R.id.cancelIv).performClick()
        activity.seen("30分钟广告特权")
        activity.shown(R.id.unlockLay).performClick()
        activity.seen("恭喜获得30分钟免广告\n看剧特权")
        activity.seen("再看一个获取1小时免广告特权").performClick()
        activity.seen("恭喜获得1小时免广告\n看剧特权")
        activity.seen("我知道了").performClick()
        // One user/privilege request is sent per tier, num "1" and then "2", in that order.
        assertEquals(listOf("1", "2"), server.requests.filter { it.path == "user/privilege" }.map { it.params["num"] })
        // 5 000 000 ms is about 83 minutes. That is more than one hour alone (3 600 000 ms) and
        // less than 30 minutes plus an hour (5 400 000 ms).
        assertTrue(server.state.user.privilege_until > System.currentTimeMillis() + 5_000_000)

        // The open detail takes the privilege at once: a locked episode picked now plays.
        until { server.requests.dropWhile { it.path != "user/privilege" }.find { it.path == "drama/config" } }
        activity.seen("选集").performClick()
        generateSequence(activity.seen("9") as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        report("9002", 9)
        // findViewById may return null here; comparing with == true lets both an absent and a
        // hidden unlock button pass.
        assertFalse(activity.findViewById<View>(R.id.unlockLay)?.isShown == true)
    }

    @Test
    fun leavingTheDetailPlaysTheReturnInterstitialOverTheScreenBelow() {
        val activity = open(detail("1001", 1))
        report("1001", 1)
        activity.shown(R.id.backIv).performClick()
        // Pause, stop and destroy are called on the activity directly, so the detail really goes
        // away before the check on the interstitial.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity) }
        until { server.requests.find { it.path == "ad/report" && it.params["entrance"] == "从剧集播放页返回插全屏广告" } }
        // Follows the dialog's context wrappers to the first Activity. That activity must not be
        // finishing, so the ad sits over a live screen and not over the closed detail.
        val shownOver = generateSequence(ShadowDialog.getLatestDialog().context) { (it as? ContextWrapper)?.baseContext }.first { it is Activity }
        assertFalse((shownOver as Activity).isFinishing)
    }

    @Test
    fun envelopeFillsWhilePlayingAndItsRewardBringsGoldFromTheBackend() {
        // Loaded as the theatre square loads it: three rounds of 15 s.
        CircleRedEnvelopeViewModel().requestCircleRedEnvelopeBean()
        until { feedAppViewModel.redEnvelope.value?.find_circle_is_show }
        // The gold is taken before the detail opens, so the later check measures the reward alone:
        // the start plus 300.
        val gold = server.state.user.gold
        val activity = open(detail("9003", 1))
        report("9003", 1)
        // Three rounds of 15 s make 45 s; one extra second lets the last round complete.
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS)
        // Full after three rounds of playing; the page taps it by itself only on its first two fills.
        val envelope = activity.findViewById<CircleRedEnvelopeView>(R.id.include_circle_red_envelope)
        assertEquals(2, envelope.state)
        envelope.performClick()
        activity.seen("仅领30")
        activity.shown(R.id.receiveButton).performClick()
        // The result view is looked up again on each step until it shows +300.
        until { (activity.shown(R.id.redEnvelopeTv) as TextView).text.takeIf { it == "+300" } }
        assertEquals(gold + 300, server.state.user.gold)
        assertEquals("1", server.requests.single { it.path == "red/gold" }.params["is_kan_ad"])
    }

    @Test
    fun ownPlayerEnvelopeStandsStillOnceAnEpisodeEndsAndTurnsWithTheNext() {
        // Every episode lasts 20 s here, so 21 s of playing takes episode 1 past its end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }
        CircleRedEnvelopeViewModel().requestCircleRedEnvelopeBean()
        until { feedAppViewModel.redEnvelope.value?.find_circle_is_show }
        val activity = open(detail("1002", 1))
        report("1002", 1)
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
        val bar = activity.findViewById<CircleRedEnvelopeView>(R.id.include_circle_red_envelope).dataBinding.progressBar
        val stopped = bar.progress
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // No change over three more seconds shows the envelope stopped once the episode finished.
        assertEquals(stopped, bar.progress)
        activity.seen("选集").performClick()
        generateSequence(activity.seen("2") as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        report("1002", 2)
        val turning = bar.progress // the wait may have turned it a round already
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Only the change matters, since the amount it turns by over three seconds isn't fixed.
        assertNotEquals(turning, bar.progress)
    }

    @Test
    fun findTabPagesFeedDetailsLoadsMoreAndItsNextButtonOpensTheNextEpisode() {
        // Both preferences are written before the splash is built, so the splash reads them on its
        // first start.
        SpUtils.put("KEY_SHOW_GUIDE", false)
        SpUtils.put("KEY_TO_MAIN_ACTIVITY", 0)
        val launcher = AppEnvironment.instance.packageManager.getLaunchIntentForPackage(AppEnvironment.instance.packageName)
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java, launcher).setup().get()
        // Each step either yields the splash's next started intent, or yields null after clicking
        // 跳过 if it is on screen. The null keeps the wait stepping.
        val next = until { shadowOf(splash).nextStartedActivity ?: null.also { splash.window.decorView.findText("跳过")?.performClick() } }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Waits until the main activity holds exactly one find fragment; singleOrNull gives null
        // for none or for several.
        val find = until { main.supportFragmentManager.fragments.filterIsInstance<FeedFindDramaFragment>().singleOrNull() }
        val pager = find.requireView().findViewById<ViewPager2>(R.id.vp2)
        report("9001", 1)
        // The first backend page gives 7 items. Loading more adds one more item and requests page
        // "2".
        assertEquals(7, pager.adapter!!.itemCount)
        // "f0" is the tag FragmentStateAdapter gives the fragment for item id 0, which is the
        // first page here.
        val page = find.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        assertEquals("都市逆袭", page.findViewById<TextView>(R.id.titleTv).text)

        find.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoLoadMore()
        until { pager.adapter!!.itemCount.takeIf { it == 8 } }
        assertEquals("2", server.requests.last { it.path == "drama/find" }.params["page"])

        val button = page.findViewById<TextView>(R.id.bottomButton)
        assertEquals("下一集", button.text)
        button.performClick()
        // Takes started intents until one targets the container activity. If none is left, the
        // sequence ends at null and first() throws.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == BaseReplaceFragmentActivity::class.java.name }
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, opened).setup().get().seen("选集")
        // The button opens the following episode, so drama 9001 is now reported at episode 2.
        report("9001", 2)
    }

    @Test
    fun discoverPagerOpensAtItsInitialVideoAndHandsOnATap() {
        // Nothing in the app builds these params yet: the pager's own entry, as PlayerConfigurator makes it.
        val events = mutableListOf<String>()
        val tapped = mutableListOf<String?>()
        // The factory's fragment is opened directly, with its page and item listeners writing into
        // events and tapped.
        val host = PlayerConfigurator.createPlayerFactory(DramaDiscoverParams().apply {
            initialIndex = 5
            pageListener = object : DramaPageListener {
                override fun onPageSelected(position: Int, map: Map<String, Any>) {
                    events += "page $position"
                }

                override fun onPlayStarted(map: Map<String, Any>) {
                    events += "play"
                }
            }
            itemActionListener = object : DramaItemActionListener {
                override fun onItemClick(item: DramaFindBean?) {
                    tapped += item?.drama_name
                }

                override fun onItemLongClick(item: DramaFindBean?) {}
            }
        })
        val activity = open(host.fragment)
        until { "play".takeIf { it in events } }
        // Exactly one page selection, index 5, arrives before play starts, so the pager opens at
        // initialIndex and doesn't pass through earlier pages.
        assertEquals(listOf("page 5", "play"), events)
        // Only one source was prepared, the backend's c1002 episode 1, which is the video at index
        // 5.
        assertEquals(listOf(media("media/c1002/1.mp4")), played)
        activity.seen("甜心恋人").performClick()
        // The item listener receives the tapped item's bean, and its drama_name is what gets
        // recorded.
        assertEquals(listOf("甜心恋人"), tapped)
    }
}
