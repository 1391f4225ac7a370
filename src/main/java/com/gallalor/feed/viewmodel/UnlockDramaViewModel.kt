/*
 * Sends an unlock request for one drama id and reports the outcome as a Boolean in unlockResult.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class UnlockDramaViewModel : BaseViewModel() {

    private val requestManager by lazy { RequestManager() }


    val unlockResult = MutableLiveData<Boolean>()

    fun unlockDrama(drama_id:String) {
        // Both callbacks set a value, so observers get an answer after each call, even when it
        // repeats.
        requestManager.unlockDrama(drama_id,RequestManagerFailKT(onRequestSuccess =  {
            unlockResult.value = true
        }, onRequestFail =  {
            unlockResult.value = false
        }))
    }
}
