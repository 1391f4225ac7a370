package com.garrilix.ad.msdk

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AppEnvironment
import unnamed.Logger

/** Starts the ad SDK (GroMore mediation) and holds the app-wide ad state. */
object MSdkModule {

    /** Told the result of an init: code 0 when the SDK started, else the SDK's error. */
    fun interface InitCallback {
        fun onResult(code: Int, msg: String)
    }

    /** All ads are off: the backend shut them down. */
    val isCloseAllAd: Boolean get() = AppEnvironment.isAdDisabled()

    /** The module's app-wide ad state. */
    @JvmStatic
    fun getApplication() = this

    /** Inits with one traffic-group key/value ([key] empty: none). */
    @JvmStatic
    fun initWithKeyValue(context: Context, key: String?, value: String?, callback: InitCallback, debug: Boolean) {
        val group = HashMap<String, String>()
        if (!key.isNullOrEmpty()) group[key] = value.orEmpty()
        init(context, group, callback, debug)
    }

    /** TTAdSdk.init, then start; [callback] hears the start's result. [group]: the traffic group of the user. */
    @JvmStatic
    fun init(context: Context, group: HashMap<String, String>, callback: InitCallback, debug: Boolean) {
        Logger.d("GMAd-Init", "init group = $group")
        val config = TTAdConfig.Builder()
            .appName(context.applicationInfo.loadLabel(context.packageManager).toString())
            .useMediation(true)
            .debug(debug)
            .build()
        TTAdSdk.init(context, config)
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = callback.onResult(0, "success")
            override fun fail(code: Int, msg: String?) = callback.onResult(code, msg.orEmpty())
        })
    }
}
