/*
 * Turns one ad event's fields into a form and posts it without waiting for the answer.
 */
package com.garrilix.common.model

import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.DramaApiParams

/** Reports an ad's show ("1") or click ("2") to the backend. */
class AdReportModel : ApiClient() {

    fun reportEvent(slotId: String?, platform: String?, mode: String?, action: String?, ecpm: String?, entrance: String?, requestId: String?, extra: String?) {
        // Every key is always sent; a null argument becomes an empty string.
        val params = mapOf(
            "slot_id" to slotId, "platform" to platform, "mode" to mode, "action" to action,
            "ecpm" to ecpm, "entrance" to entrance, "request_id" to requestId, "extra" to extra
        ).mapValues { it.value.orEmpty() }
        // The callback is given no lambdas, so both success and failure are ignored.
        post("ad/report", DramaApiParams.makePostData(params), RequestManagerFailKT<Any>())
    }
}
