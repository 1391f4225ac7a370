/*
 * Asks the server, through a lazily created client, for the shutdown-ad setting and stores the
 * answer in an app-wide flag; errors leave that flag unchanged.
 */
package com.garrilix.common.model

import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.bean.ShutdownAdBean
import com.garrilix.common.network.ApiClient

class AdShutdownModel : ApiClient.ApiCallback<ShutdownAdBean> {

    private val apiClient by lazy { ApiClient() }

    override fun onSuccess(bean: ShutdownAdBean?, code: Int, msg: String?) {
        // A null bean compares null with 0, so the flag becomes false.
        AppEnvironment.shutdownAdVisible = bean?.is_show() == 0
    }

    override fun onError(isServerError: Boolean, code: Int, msg: String?) {
        // no-op
    }

    fun request(type: String?, channel: String?) {
        apiClient.getShutdownAd(type.orEmpty(), channel.orEmpty(), this)
    }
}
