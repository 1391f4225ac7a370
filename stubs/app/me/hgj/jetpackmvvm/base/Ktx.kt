/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which the registry does not serve: only the
 * members the app calls. The app's Application hands itself to [Ktx.app] at start.
 */
package me.hgj.jetpackmvvm.base

import android.app.Application

object Ktx {
    lateinit var app: Application
}

val appContext: Application get() = Ktx.app
