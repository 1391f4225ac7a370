package com.gallalor.withdraw

import android.content.Intent
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (HTTP answers arrive from other threads). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
}

/** The intent WeChat's app sends back with [resp], through the SDK's own channel, to [entry]. */
fun weChatAnswer(resp: BaseResp, entry: String = ".wxapi.WXEntryActivity"): Intent {
    val app = RuntimeEnvironment.getApplication()
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = app.packageName + entry
        content = "weixin://sendresp"
        bundle = android.os.Bundle().also { resp.toBundle(it) }
    })
    return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
}

