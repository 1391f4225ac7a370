package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bumptech.glide.Glide
import unnamed.CacheUtil
import unnamed.SpUtils
import unnamed.ThreadUtils
import unnamed.UserManager
import unnamed.isActivityDead

/** Keeps the open screens, so that signing out can close them all and an ad can show over the front one. */
class AppController private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /** The screen in front: the latest one still open. */
    fun topActivity() = activities.lastOrNull { !it.isActivityDead() }

    /** Signs the user out: forgets the stored user data and closes every screen. */
    fun logout() {
        SpUtils.clear()
        UserManager.clear()
        activities.toList().forEach { it.finish() }
    }

    /** Drops the tasks still waiting on the main thread. */
    fun stopTasks(activity: Activity) = ThreadUtils.cancelAll()

    /** Clears the in-memory caches. */
    fun clearData(activity: Activity) {
        CacheUtil.clear()
        Glide.get(activity).clearMemory()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        val instance = AppController()

        @JvmStatic
        fun getInstance() = instance
    }
}
