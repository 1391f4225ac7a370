package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.garrilix.common.model.AdConfig
import com.garrilix.splash.activity.HomeSplashActivity
import com.garrilix.splash.activity.InnerSplashActivity
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.InitHelper
import unnamed.PlayerConfigurator
import unnamed.SpUtils

/**
 * The app's Application; the files use [instance] (and its aliases) as the app's Context.
 */
class AppEnvironment : Application() {

    /** True in a debuggable build. */
    val isDebug: Boolean get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The consent dialog makes the user tick its checkbox before agreeing. */
    var isAgreementRequired = false

    /** Set while the splash loads its ad. */
    var isSplashLoading = false

    /** Set while WeChat's screen is in front of the app. */
    var isWeChatActive = false

    /** True until the main screen has shown a tab. */
    var isFirstLaunch = true
        private set

    /** Set while the Alipay sign-in runs. */
    var isAuthing = false
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        application = this
        Ktx.app = this
        registerActivityLifecycleCallbacks(AppController.instance)
        registerActivityLifecycleCallbacks(appOpenAd)
        InitHelper.initSdks(this)
        PlayerConfigurator.initialize(this)
    }

    /**
     * Shows the app-open ad (InnerSplashActivity) when the app comes back from the background after
     * at least the config's app_open_kp_time seconds, while its app-open switch is on.
     */
    private val appOpenAd = object : ActivityLifecycleCallbacks {
        private var started = 0
        private var backgroundSince = 0L

        override fun onActivityStarted(activity: Activity) {
            val config = AdConfig.config
            if (started++ == 0 && backgroundSince > 0 && config.isAppOpenScreenSwitch && activity !is HomeSplashActivity &&
                SystemClock.elapsedRealtime() - backgroundSince >= config.app_open_kp_time * 1000L
            ) activity.startActivity(Intent(activity, InnerSplashActivity::class.java))
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) backgroundSince = SystemClock.elapsedRealtime()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun setFirstLaunch(firstLaunch: Boolean) {
        isFirstLaunch = firstLaunch
    }

    fun setAuthing(authing: Boolean) {
        isAuthing = authing
    }

    /** The user has agreed to the terms: the consent screen (KEY_SHOW_GUIDE) is no longer due. */
    fun isAgreed() = !SpUtils.getBoolean("KEY_SHOW_GUIDE", true)

    fun isAdDisabled() = shutdownAdVisible

    fun isDeviceInfoAbnormal() = isDeviceInfoInvalid()

    companion object {
        lateinit var instance: AppEnvironment

        /** [instance] under the name the Java callers read. */
        lateinit var application: AppEnvironment

        val app: AppEnvironment get() = instance

        val mApp: AppEnvironment get() = instance

        /** The backend's ad shutdown (AdShutdownModel): true turns the ads off. */
        var shutdownAdVisible = false

        fun isDebug() = instance.isDebug

        fun isAdDisabled() = shutdownAdVisible

        /** The device names no model or maker. */
        fun isDeviceInfoInvalid() = Build.MODEL.isNullOrBlank() || Build.MANUFACTURER.isNullOrBlank()
    }
}
