package com.garrilix.ad.hook

import android.app.Activity
import com.garrilix.common.app.AppEnvironment

/** Holds ads back until the user has agreed to the terms (no ad SDK runs before consent). */
class AdActionHook {

    /** Told whether the held-back ad action may go on. */
    interface Callback {
        fun onResult(allow: Boolean)
    }

    /** True when the ad action must stop here; [callback] is then told it is not allowed. */
    fun intercept(activity: Activity, callback: Callback?): Boolean {
        if (AppEnvironment.instance.isAgreed()) return false
        callback?.onResult(false)
        return true
    }

    companion object {
        val instance = AdActionHook()

        fun check(activity: Activity, callback: Callback?) = instance.intercept(activity, callback)
    }
}
