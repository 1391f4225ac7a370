/*
 * Creates the DPSdk factory and a MvvmCallbacks instance lazily, and builds a MutableLiveData in
 * init without storing it.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import com.garrilix.common.network.mvvm.MvvmCallbacks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DramaDetailPagerViewModel : BaseViewModel() {
    private val factory by lazy { DPSdk.factory() }
    private val request by lazy { MvvmCallbacks() }

    init {
        MutableLiveData<Any?>()
    }
}
