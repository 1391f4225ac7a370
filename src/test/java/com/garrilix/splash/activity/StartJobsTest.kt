/*
 * Walks the app's start through the splash, consent, main, tool and app-open screens against the
 * inherited test server. Each next screen is built with Robolectric from the intent the previous
 * one started. launch starts the splash as the launcher would, skips a splash ad if one shows, and
 * returns the started intent. agreed sets up a later run by storing consent and the start mode
 * locally and in the server's config, so the stored and loaded values agree. Config and consent
 * text arrive asynchronously, so waitForValue and dialog poll until a value or a dialog with text
 * appears.
 */
package com.garrilix.splash.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.ad.msdk.presenter.AppOpenAdPresenter
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.event.TabEvent
import com.garrilix.common.event.TabHideEvent
import com.garrilix.common.model.AdConfig
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.cybbs.activity.ToolWebActivity
import com.garrilix.splash.R
import com.garrilix.splash.dialog.UserAgreementDialog
import com.garrilix.splash.dialog.UserReAgreementDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import unnamed.PermissionUtils
import unnamed.SpUtils
import java.util.concurrent.TimeUnit

class StartJobsTest : AppTest() {

    /**
     * Keeps the last non-null result of found while polling, so the caller gets the value that
     * ended the wait.
     */
    private fun <T> waitForValue(found: () -> T?): T {
        var value: T? = null
        waitFor { found().also { value = it } != null }
        return value!!
    }

    /**
     * Searches the whole window, so views added by the activity or an ad are found by their text.
     */
    private fun Activity.find(text: String) = window.decorView.findText(text)

    /** The view of the dialog fragment of type [T] once it shows its text. */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog() = waitForValue {
        // A dialog counts only once its view exists and its content text is filled, so clicks
        // never hit a dialog still waiting for its text.
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.takeIf { it.findViewById<TextView>(R.id.contentTv).text.isNotEmpty() }
    }

    /**
     * Compares class names only; an intent with no component fails here.
     */
    private fun Intent.opens(screen: Class<*>) = assertEquals(screen.name, component!!.className)

    /**
     * The package manager's launch intent makes the splash start exactly as from the home screen.
     */
    private fun splash() = Robolectric.buildActivity(
        HomeSplashActivity::class.java,
        AppEnvironment.instance.packageManager.getLaunchIntentForPackage(AppEnvironment.instance.packageName)
    ).setup()

    /** Launches the app as its launcher does; skips the splash ad if one shows; returns the next screen. */
    private fun launch(): Intent {
        val splash = splash()
        // While nothing has been started, null.also clicks the skip text if an ad shows it and
        // still yields null, so polling continues until the next screen's intent appears.
        val next = waitForValue { shadowOf(splash.get()).nextStartedActivity ?: null.also { splash.get().find("跳过")?.performClick() } }
        // The splash is taken through its lifecycle end so it does not outlive the launch.
        splash.pause().stop().destroy()
        return next
    }

    /** A later run: the user agreed, and an earlier config stored the start [mode]. */
    private fun agreed(mode: Int) {
        SpUtils.put("KEY_SHOW_GUIDE", false)
        SpUtils.put("KEY_TO_MAIN_ACTIVITY", mode)
        // The server's config must carry the same mode, or the loaded config would change the
        // start path.
        server.state.config.addProperty("to_main_activity", mode)
    }

    @Test
    fun firstRunGoesThroughTheConsentToTheMainScreen() {
        val next = launch()
        // Without stored consent, the first launch goes to the consent screen.
        next.opens(AgreementActivity::class.java)
        val consent = Robolectric.buildActivity(AgreementActivity::class.java, next).setup().get()
        val dialog = consent.dialog<UserAgreementDialog>()
        assertTrue(dialog.findViewById<TextView>(R.id.contentTv).text.contains("《隐私政策》"))
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(AppEnvironment.instance.isAgreed() && consent.isFinishing)
        // Agreeing finishes the consent screen and restarts the splash; a second launch now
        // reaches the main screen.
        shadowOf(consent).nextStartedActivity.opens(HomeSplashActivity::class.java)
        launch().opens(MainActivity::class.java)
    }

    @Test
    fun refusingTwiceLeavesTheApp() {
        val consent = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // The first refusal opens a second dialog and keeps the screen open; only the second
        // refusal finishes it without consent.
        consent.dialog<UserAgreementDialog>().findViewById<View>(R.id.btn_cancel).performClick()
        val second = consent.dialog<UserReAgreementDialog>()
        assertTrue(second.findViewById<TextView>(R.id.titleTv).text.contains("欢迎使用"))
        assertFalse(consent.isFinishing)
        second.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(consent.isFinishing)
        assertFalse(AppEnvironment.instance.isAgreed())
    }

    @Test
    fun aConsentThatCannotLoadSaysSoAndLeavesWithoutStoringIt() {
        // Nothing listens on port 1, so loading the consent text fails.
        System.setProperty("backend.url", "http://127.0.0.1:1/")
        val consent = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        waitFor { consent.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertFalse(AppEnvironment.instance.isAgreed())
    }

    @Test
    fun aConsentRecreatedWithItsScreenKeepsItsTextAndButtons() {
        val screen = Robolectric.buildActivity(AgreementActivity::class.java).setup()
        screen.get().dialog<UserAgreementDialog>()
        // After recreation the dialog comes back from the fragment manager with its text already
        // in place.
        val restored = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().first()
        assertTrue(restored.requireView().findViewById<TextView>(R.id.contentTv).text.contains("《隐私政策》"))
        restored.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        ShadowLooper.idleMainLooper()
        // Cancel on the restored dialog still works and removes it.
        assertFalse(restored.isAdded)
    }

    @Test
    fun agreeWaitsForTheTickWhenTheAgreementIsRequired() {
        AppEnvironment.instance.isAgreementRequired = true
        val dialog = Robolectric.buildActivity(AgreementActivity::class.java).setup().get().dialog<UserAgreementDialog>()
        // With the agreement required, agree does nothing until the tick box is checked.
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertFalse(AppEnvironment.instance.isAgreed())
        dialog.findViewById<View>(R.id.agreement_ck_btn).performClick()
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(AppEnvironment.instance.isAgreed())
    }

    @Test
    fun laterRunLoadsTheConfigShowsTheSplashAdAndGoesToTheMainScreen() {
        agreed(0)
        val splash = splash().get()
        // The skip text appears while the loading layout and its text are shown, after the config
        // request.
        val skip = waitForValue { splash.find("跳过") }
        assertTrue(splash.findViewById<View>(R.id.feedProgressLay).isShown)
        assertEquals(splash.getString(R.string.feed_start_page_loading_text), splash.findViewById<TextView>(R.id.feedDesTv).text)
        assertTrue(server.requests.any { it.path == "config/app" })
        skip.performClick()
        shadowOf(splash).nextStartedActivity.opens(MainActivity::class.java)
    }

    @Test
    fun theBackendsAdShutdownAnswerStartsTheAppWithNoAdsAndALaterOneTurnsThemBackOn() {
        agreed(0)
        // 0 starts the main screen with an empty ad container; the request carries channel
        // "official".
        server.state.shutdown_ad_show = 0
        val splash = splash().get()
        waitForValue { shadowOf(splash).nextStartedActivity }.opens(MainActivity::class.java)
        assertEquals(0, splash.findViewById<ViewGroup>(R.id.ad_splash_content).childCount)
        assertEquals("official", server.requests.single { it.path == "config/shutdown_ad" }.params["channel"])
        server.state.shutdown_ad_show = 1
        // With 1, a new splash shows the ad again, so the shutdown answer is read at each start.
        waitForValue { splash().get().find("跳过") }
    }

    @Test
    fun anExitAnswerToTheConfigSaysFarewellAndLogsOutWithNoNextScreen() {
        agreed(0)
        server.state.account_action = "exit"
        val splash = splash().get()
        waitFor { ShadowToast.getTextOfLatestToast() == "您已成功注销账号，感谢您的使用！" }
        // Two more seconds of looper time let the delayed finish run after the farewell toast.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertFalse(AppEnvironment.instance.isAgreed())
    }

    @Test
    fun mainScreenBuildsItsTabsFollowsTheTabEventsAndLeavesOnBackTwice() {
        agreed(0)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        ShadowLooper.idleMainLooper()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Four tabs, and the pager opens on item 1.
        assertEquals(listOf("剧场", "推荐", "赚钱", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertEquals(1, pager.currentItem)
        // The event carries the tab id 40, not an index; it lands on pager item 2 and selects
        // navigation_zun.
        EventBus.getDefault().post(TabEvent(40))
        assertEquals(2, pager.currentItem)
        assertEquals(R.id.navigation_zun, nav.selectedItemId)
        EventBus.getDefault().post(TabHideEvent(true))
        // Hiding sets INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, nav.visibility)
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // The first back press alone does not leave; the second press within the test finishes the
        // screen.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun grantingTheAskedPermissionKeepsTheMainScreen() {
        agreed(0)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        shadowOf(AppEnvironment.instance).grantPermissions(*PermissionUtils.PERMISSIONS)
        // All permissions are granted in the shadow and reported as granted to the screen's
        // callback.
        main.onRequestPermissionsResult(39321, PermissionUtils.PERMISSIONS, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Fifty short rounds let any work queued after the result run before the screen is
        // checked.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertFalse(main.isFinishing)
    }

    @Test
    fun toolModeOpensTheWebHomeFromItsAsset() {
        agreed(1)
        // Stored mode 1 leads to the tool screen, with isStoreKpSwitch off in the config for this
        // run.
        server.state.config.addProperty("isStoreKpSwitch", false)
        val next = launch()
        next.opens(ToolWebActivity::class.java)
        val home = Robolectric.buildActivity(ToolWebActivity::class.java, next).setup().get()
        val webView = home.findViewById<JLWebView>(com.garrilix.cybbs.R.id.webView)
        assertEquals("file:///android_asset/h5/index.html", shadowOf(webView).lastLoadedUrl)
        // The asset itself calls android.goto. Calling goto on the "android" interface opens
        // WebViewActivity with the url passed in "Url".
        assertTrue(home.assets.open("h5/index.html").reader().readText().contains("android.goto("))
        (shadowOf(webView).getJavascriptInterface("android") as JsInteraction).goto("file:///android_asset/h5/index.html?showTitle=1")
        val page = shadowOf(home).nextStartedActivity
        page.opens(WebViewActivity::class.java)
        assertEquals("file:///android_asset/h5/index.html?showTitle=1", page.getStringExtra("Url"))
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackAndEndsOnSkip() {
        agreed(0)
        server.state.config.addProperty("isXxlKpSwitch", false)
        // A fresh start: no app-open ad preloaded by an earlier test.
        AppOpenAdPresenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val home = Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        ShadowLooper.idleMainLooper()
        shadowOf(home.get()).clearNextStartedActivities()
        // Time away is read from the config and used as seconds.
        val away = AdConfig.config.app_open_kp_time.toLong()
        home.pause().stop()
        // One second short of that time, returning starts no ad screen.
        ShadowLooper.idleMainLooper(away - 1, TimeUnit.SECONDS)
        home.restart().resume()
        assertEquals(null, shadowOf(home.get()).nextStartedActivity)
        home.pause().stop()
        // After the full time away, restart starts InnerSplashActivity.
        ShadowLooper.idleMainLooper(away, TimeUnit.SECONDS)
        home.restart()
        val next = shadowOf(home.get()).nextStartedActivity
        next.opens(InnerSplashActivity::class.java)
        val overlay = Robolectric.buildActivity(InnerSplashActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        // The overlay holds one ad view, and skipping finishes it.
        assertEquals(1, overlay.findViewById<ViewGroup>(R.id.ad_splash_content).childCount)
        overlay.find("跳过")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(overlay.isFinishing)
    }
}
