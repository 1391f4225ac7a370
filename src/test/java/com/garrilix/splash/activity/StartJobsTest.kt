package com.garrilix.splash.activity

import com.garrilix.common.webview.JsInteraction
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.cybbs.activity.ToolWebActivity
import com.garrilix.cybbs.R
import com.garrilix.common.webview.JLWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun toolWebHomeLoadsItsAssetAndOpensPagesFromTheBridge() {
        val home = Robolectric.buildActivity(ToolWebActivity::class.java).setup().get()
        val webView = home.findViewById<JLWebView>(R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals("file:///android_asset/h5/index.html", url)
        assertTrue(home.assets.open("h5/index.html").reader().readText().contains("android.goto("))
        (shadowOf(webView).getJavascriptInterface("android") as JsInteraction).goto("file:///android_asset/h5/index.html?showTitle=1")
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("file:///android_asset/h5/index.html?showTitle=1", page.getStringExtra("Url"))
    }
}
