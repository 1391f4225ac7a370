package com.garrilix.ad.msdk.presenter

import android.app.Activity

/** Preloads the ads shown later: the app-open splash ad. */
object AdPreloader {
    @JvmStatic
    fun preload(activity: Activity) {
        AppOpenAdPresenter.getInstance(activity).isReady(activity)
    }
}
