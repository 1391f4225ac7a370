/*
 * Fills drama beans with details fetched from the DPSdk widget factory. fillCoverInfo picks the
 * beans with meiti == 1 and keys them by drama_id. It sends their ids to requestDramas and copies
 * the description, cover, episode total, title and status onto each matching bean. It then hands
 * back the same list it was given. requestDramas turns SDK errors and thrown exceptions into a
 * null result, so overCallback still runs and the beans keep their old values.
 */
package com.gallalor.feed.viewmodel

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.gallalor.feed.bean.DramaBean

class DramaCoverViewModel : BaseViewModel() {

    private val factory by lazy { DPSdk.factory() }

    /**
     * Calls back once with the SDK's dramas, or with null when onError fires or requestDrama
     * throws.
     */
    private fun requestDramas(ids: List<Long>, callback: (List<DPDrama>?) -> Unit) {
        try {
            factory.requestDrama(
                ids,
                object : IDPWidgetFactory.DramaCallback {
                    override fun onError(code: Int, msg: String?) {
                        callback.invoke(null)
                    }

                    override fun onSuccess(
                        dramas: MutableList<out DPDrama>?,
                        extra: MutableMap<String, Any>?
                    ) {
                        callback.invoke(dramas)
                    }
                }
            )
        } catch (e: Throwable) {
            callback.invoke(null)
        }
    }

    fun fillCoverInfo(
        dramas: List<DramaBean?>?,
        overCallback: (List<DramaBean?>?) -> Unit
    ) {
        val dramaMap = mutableMapOf<String, DramaBean>()
        // Only dramas with meiti == 1 get their details filled in from the SDK
        dramas?.forEach {
            if (it != null && it.meiti == 1) {
                // A null drama_id is keyed as "". With duplicate ids the later bean replaces the
                // earlier one, so only that bean gets filled.
                dramaMap[it.drama_id ?: ""] = it
            }
        }
        if (dramaMap.isNotEmpty()) {
            requestDramas(ArrayList<Long>(dramaMap.size).also {
                // A null drama_id is sent to the SDK as 0.
                dramaMap.forEach { m -> it.add(m.value.drama_id?.toLong() ?: 0) }
            }) {
                it?.forEach { dpDrama ->
                    dramaMap[dpDrama.id.toString()]?.apply {
                        introduce = dpDrama.desc
                        coverImgUrl = dpDrama.coverImage
                        totalOfEpisodes = dpDrama.total
                        drama_name = dpDrama.title
                        status = dpDrama.status
                        // A status of 0 marks the drama finished; any other status leaves
                        // isFinished false.
                        isFinished = dpDrama.status == 0
                    }
                }
                overCallback.invoke(dramas)
            }
        } else {
            // With nothing to fill, the callback runs at once on the calling thread with the
            // original list.
            overCallback.invoke(dramas)
        }
    }
}
