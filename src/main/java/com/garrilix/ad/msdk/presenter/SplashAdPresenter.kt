package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.MSdkModule
import unnamed.DismissCallback
import unnamed.SplashAdController
import unnamed.SplashAdListener

/**
 * The launch splash ad of [activity], through [LoaderSplashPresenter]: shown into [container] once
 * loaded; [listener] hears its dismissal, or a timeout (then a dismissal) when none shows in time.
 */
class SplashAdPresenter(
    private val activity: Activity,
    private val container: FrameLayout,
    private val listener: SplashAdListener,
    private val skipView: TextView
) : SplashAdController {
    private val loader = LoaderSplashPresenter(activity)
    private val handler = Handler(Looper.getMainLooper())
    private var shown = false
    private var done = false

    override fun load() {
        if (MSdkModule.getApplication().isCloseAllAd) return dismiss()
        handler.postDelayed({
            if (shown || done) return@postDelayed
            listener.onAdTimeout()
            dismiss()
        }, TIMEOUT_MILLIS)
        loader.showSplash(activity, container, skipView, object : DismissCallback {
            override fun onAdShown() {
                shown = true
            }

            override fun onAdDismiss() = dismiss()
        })
    }

    private fun dismiss() {
        if (done) return
        done = true
        handler.removeCallbacksAndMessages(null)
        listener.onAdDismiss()
    }

    override fun onPause() = loader.onPause()

    override fun onResume() = loader.onResume()

    override fun onStop() {}

    companion object {
        /** How long the splash waits for an ad to show. */
        const val TIMEOUT_MILLIS = 10_000L
    }
}
