package com.garrilix.common.app

import android.app.Application
import me.hgj.jetpackmvvm.base.Ktx

/**
 * The app's Application; the files use [instance] (and its aliases) as the app's Context.
 */
class AppEnvironment : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Ktx.app = this
    }

    companion object {
        lateinit var instance: AppEnvironment

        val app: AppEnvironment get() = instance
    }
}
