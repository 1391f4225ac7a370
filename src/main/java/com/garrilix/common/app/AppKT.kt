package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData

/** App-wide values, reached as AppKT (from Java through INSTANCE). */
object AppKT {
    /** The code of the last WeChat sign-in made for a bind. */
    val bindCodeState = MutableLiveData<String>()

    val appViewModel get() = com.garrilix.common.app.appViewModel
}

/** The app-wide view model. */
fun getApp() = appViewModel
