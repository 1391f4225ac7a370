package com.garrilix.splash.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.ad.msdk.presenter.AdPreloader
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.model.AdConfig
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.cybbs.R
import com.garrilix.cybbs.activity.ToolWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.SpUtils
import unnamed.SplashActionListener
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until [done] holds (backend answers arrive from OkHttp's threads). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun toolWebHomeLoadsItsAssetAndOpensPagesFromTheBridge() {
        val home = Robolectric.buildActivity(ToolWebActivity::class.java).setup().get()
        val webView = home.findViewById<JLWebView>(R.id.webView)
        assertEquals("file:///android_asset/h5/index.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(home.assets.open("h5/index.html").reader().readText().contains("android.goto("))
        (shadowOf(webView).getJavascriptInterface("android") as JsInteraction).goto("file:///android_asset/h5/index.html?showTitle=1")
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("file:///android_asset/h5/index.html?showTitle=1", page.getStringExtra("Url"))
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackAndEndsOnSkip() {
        SpUtils.put("KEY_SHOW_GUIDE", false)
        var loaded = false
        AdConfig(object : SplashActionListener {
            override fun onConfigLoaded(code: Int, msg: String) {
                loaded = true
            }

            override fun onAccountResult(action: String) {}
        }).load()
        idleUntil { loaded }
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
        val home = Robolectric.buildActivity(Activity::class.java).setup()
        AdPreloader.preload(home.get())
        ShadowLooper.idleMainLooper()
        home.pause().stop()
        ShadowLooper.idleMainLooper(AdConfig.config.app_open_kp_time - 1L, TimeUnit.SECONDS)
        home.restart().resume()
        assertEquals(null, shadowOf(home.get()).nextStartedActivity)
        home.pause().stop()
        ShadowLooper.idleMainLooper(AdConfig.config.app_open_kp_time.toLong(), TimeUnit.SECONDS)
        home.restart()
        val overlayIntent = shadowOf(home.get()).nextStartedActivity
        assertEquals(InnerSplashActivity::class.java.name, overlayIntent.component!!.className)
        val overlay = Robolectric.buildActivity(InnerSplashActivity::class.java, overlayIntent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(1, overlay.findViewById<ViewGroup>(com.garrilix.splash.R.id.ad_splash_content).childCount)
        overlay.window.decorView.find("跳过")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(overlay.isFinishing)
    }
}
