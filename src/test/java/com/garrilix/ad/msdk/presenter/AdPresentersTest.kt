/*
 * Exercises the reward-video, feed and splash ad presenters against a local BackendServer, after
 * MSdkModule.init has reported start code 0. Each test checks what happens on the main looper and
 * also the "ad/report" request the presenter sent. setUp turns off "KEY_SHOW_GUIDE" and
 * initializes the module before every test, so a failed init stops each test early. Reports come
 * from other threads, so report polls the server's recorded requests instead of reading them once.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.model.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import unnamed.SpUtils
import unnamed.SplashAdListener
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdPresentersTest {
    private lateinit var server: BackendServer
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl)
        SpUtils.put("KEY_SHOW_GUIDE", false)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        var started = -1
        // started stays -1 unless the callback runs; the main looper is idled before the check so
        // a posted callback has had its turn.
        MSdkModule.init(AppEnvironment.instance, HashMap(), { code, _ -> started = code }, false)
        ShadowLooper.idleMainLooper()
        assertEquals(0, started)
    }

    @After
    fun tearDown() = server.stop()

    /** The report the backend got for [mode]'s show ("1") or click ("2"). */
    private fun report(mode: String, action: String): Map<String, String> {
        // Up to 200 rounds. Each round idles the main looper, returns the params of the first
        // matching request, or sleeps 20 ms, so the wait is roughly 4 s at most.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            server.requests.find { it.path == "ad/report" && it.params["mode"] == mode && it.params["action"] == action }?.let { return it.params }
            Thread.sleep(20)
        }
        throw AssertionError("no $mode report $action")
    }

    /**
     * A depth-first search returns the first TextView whose text equals the given string, or null
     * when no view in the tree matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun rewardVideoReachesTheRewardCallback() {
        var rewards = 0
        BestInterFullRewardAdPresenter.get(activity).show(activity, "解锁剧集激励视频", object : BestInterFullRewardAdPresenter.RewardAdCallback {
            override fun onReward(platform: Int, adKey: String) {
                rewards++
            }
        })
        // A plain idle is not enough for the reward; advancing the clock 3 s delivers it exactly
        // once.
        ShadowLooper.idleMainLooper()
        assertEquals(0, rewards)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1, rewards)
        assertEquals("解锁剧集激励视频", report("激励视频", "1")["entrance"])
    }

    @Test
    fun feedAdIsShownIntoItsContainerAndReported() {
        AdConfig.config.adXxlSwitch = 1
        FeedAdPresenter(activity).apply { setScene(1, "领取金币弹窗") }.showAd(container, activity)
        ShadowLooper.idleMainLooper()
        // The presenter adds exactly one child to the container.
        assertEquals(1, container.childCount)
        assertTrue(container.find("广告") != null)
        val shown = report("信息流", "1")
        assertEquals("领取金币弹窗", shown["entrance"])
        assertEquals("穿山甲", shown["platform"])
    }

    @Test
    fun feedAdWhoseRenderKeepsFailingStopsAskingForNewOnes() {
        AdConfig.config.adXxlSwitch = 1
        // This class-level switch is cleared in finally so a failed assertion can't leave
        // rendering broken for later tests.
        TTNativeAd.renderFails = true
        try {
            FeedAdPresenter(activity).showAd(container, activity)
            // Tasks run one at a time, up to 100. An idle queue afterwards shows the presenter
            // stopped scheduling new loads after the failed renders.
            repeat(100) { shadowMainLooper().runOneTask() }
            assertTrue(shadowMainLooper().isIdle)
        } finally {
            TTNativeAd.renderFails = false
        }
    }

    @Test
    fun splashSkipDismissesTheSplash() {
        AdConfig.config.isStoreKpSwitch = true
        var dismissed = 0
        var timedOut = false
        val presenter = SplashAdPresenter(activity, container, object : SplashAdListener {
            override fun onAdDismiss() {
                dismissed++
            }

            override fun onAdTimeout() {
                timedOut = true
            }
        }, TextView(activity))
        presenter.load()
        ShadowLooper.idleMainLooper()
        assertEquals(0, dismissed)
        assertEquals("启动开屏", report("开屏", "1")["entrance"])
        // Clicking the skip text dismisses once, synchronously.
        container.find("跳过")!!.performClick()
        assertEquals(1, dismissed)
        // Advancing past TIMEOUT_MILLIS brings no second dismiss and no onAdTimeout after a skip.
        ShadowLooper.idleMainLooper(SplashAdPresenter.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        assertEquals(1, dismissed)
        assertFalse(timedOut)
    }
}
