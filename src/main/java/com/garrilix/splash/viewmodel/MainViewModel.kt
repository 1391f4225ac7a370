/*
 * Asks the backend for the latest app version and publishes the answer through versionInfo, which
 * the screen observes.
 */
package com.garrilix.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.VersionBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class MainViewModel : BaseViewModel() {
    /** The latest app version the backend knows. */
    val versionInfo = MutableLiveData<VersionBean?>()

    /**
     * Whatever the callback hands over becomes versionInfo's value, null included.
     */
    fun checkVersion(versionCode: String) =
        RequestManager().checkVersion(versionCode, RequestManagerFailKT { versionInfo.value = it })
}
