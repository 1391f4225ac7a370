/*
 * Requests the circle red-envelope data and the gold reward. Each request has its own in-flight
 * flag, so a repeat call while one is pending is ignored. Envelope data goes to the app-wide view
 * model, and gold goes to goldLiveData, which is set to null on failure.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.gallalor.feed.bean.GoldBean
import com.gallalor.feed.ext.getFeedAppViewModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.RequestManager

class CircleRedEnvelopeViewModel :BaseViewModel(){

    private val requestManager by lazy { RequestManager() }

    val goldLiveData = MutableLiveData<GoldBean?>()

    /**
     * Both flags are cleared in both callbacks; a failed envelope request leaves the shared value
     * unchanged.
     */
    private var isRequestingBean = false
    private var isRequestingGold = false

    fun requestCircleRedEnvelopeBean(){

        if (isRequestingBean) return

        isRequestingBean = true

        requestManager.requestCircleRedEnvelope(RequestManagerFailKT({
            isRequestingBean = false
            getFeedAppViewModel().redEnvelope.value = it
        }, {
            isRequestingBean = false
        }))

    }

    fun requestCircleRedGold(is_kan_ad :String){

        if (isRequestingGold) return

        isRequestingGold = true

        requestManager.requestCircleRedGold(is_kan_ad, RequestManagerFailKT({
            isRequestingGold = false
            goldLiveData.value = it
        }, {
            isRequestingGold = false
            goldLiveData.value = null
        }))

    }


}
