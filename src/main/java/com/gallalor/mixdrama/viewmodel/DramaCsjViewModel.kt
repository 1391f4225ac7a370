/*
 * Wraps the DPSdk widget factory for a single drama. requestDrama fetches a drama by id and
 * publishes it through dramaLiveData. createDramaWidget builds a drama detail widget for a
 * DPDrama, using a fixed detail config and the caller's listener.
 */
package com.gallalor.mixdrama.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Callback0

class DramaCsjViewModel : BaseViewModel() {

    private val factory = DPSdk.factory()
    val dramaLiveData = MutableLiveData<DPDrama>()

    /**
     * overCallback runs only when at least one drama comes back, after dramaLiveData holds the
     * first one; a null list, an empty list or an error sets the LiveData to null and never calls
     * overCallback.
     */
    fun  requestDrama(id:Long,overCallback: Callback0<Unit>){
        factory.requestDrama(mutableListOf(id), object : IDPWidgetFactory.DramaCallback{
            override fun onSuccess(dramas: List<DPDrama>?, map: MutableMap<String, Any>?) {
                if (dramas==null||dramas.isEmpty())dramaLiveData.value=null else{
                    dramaLiveData.value=dramas[0]
                    overCallback.invoke()
                }
            }

            override fun onError(code: Int, msg: String?) {
                dramaLiveData.value=null
            }
        })
    }

    fun createDramaWidget(drama:DPDrama,listener: IDPDramaListener): IDPWidget?{
        // The widget opens at drama.index of drama.id; the top-left tips are hidden, and their
        // click goes to a handler that does nothing.
        val dpWidgetDramaDetailParams = DPWidgetDramaDetailParams.obtain()
            .id(drama.id)
            .index(drama.index)
            .detailConfig(
                DPDramaDetailConfig.obtain("specific")
                    .freeSet(200)
                    .lockSet(100)
                    .bottomOffset(0)
                    .scriptTipsTopMargin(0)
                    .hideMore(true)
                    .hideLeftTopTips(true){view -> onLeftTopTipsClicked(view)}
                    .listener(listener)
                    .adListener(null))

       return factory?.createDramaDetail(dpWidgetDramaDetailParams)
    }

    // 左上角标签的点击不做处理
    private fun onLeftTopTipsClicked(view: View) {

    }


}
