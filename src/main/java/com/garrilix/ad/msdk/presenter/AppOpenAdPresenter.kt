package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.model.AdConfig
import unnamed.DismissCallback
import unnamed.SplashAdListener

/** The app-open splash ad shown over the app, one preloaded through [LoaderSplashPresenter]. */
class AppOpenAdPresenter private constructor(activity: Activity) {
    private val loader = LoaderSplashPresenter(activity)

    /** True when an ad is loaded; else starts a load. Only while the app-open switch is on. */
    fun isReady(activity: Activity) =
        AdConfig.config.isAppOpenScreenSwitch && !MSdkModule.getApplication().isCloseAllAd && loader.preloadSplashAd(activity)

    fun show(activity: Activity, container: FrameLayout, listener: SplashAdListener, skipView: TextView) =
        loader.showSplash(activity, container, skipView, object : DismissCallback {
            override fun onAdShown() {}
            override fun onAdDismiss() = listener.onAdDismiss()
        })

    fun onResume() = loader.onResume()

    fun onPause() = loader.onPause()

    fun onStop() {}

    fun onDestroy() = loader.onDestroy()

    companion object {
        private var instance: AppOpenAdPresenter? = null

        @JvmStatic
        fun getInstance(activity: Activity) = instance ?: AppOpenAdPresenter(activity).also { instance = it }
    }
}
