/*
 * Starts the target request from the constructor, so creating an instance is enough to send it. A
 * success updates the shared config flag and then reaches the listener; an error reaches the
 * listener and is then logged.
 */
package com.garrilix.common.model

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.MvvmCallbacks
import unnamed.RtaTargetCallback
import unnamed.Logger

class RtaTargetModel(private var listener: RtaTargetCallback) : MvvmCallbacks.ResultCallback<RtaIsTargetBean>{
    private val tag: String = RtaTargetModel::class.java.simpleName

    init {
        MvvmCallbacks().requestRtaTarget(this)
    }

    override fun onSuccess(bean: RtaIsTargetBean?, code: Int, msg: String?) {
        Logger.d(tag, "status = $code msg = $msg")
        // A null bean stores false.
        AppConfigHolder.config.setIs_rta_target(bean?.is_rta_target ?: false)
        listener.onSuccess(bean)
    }

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }
}
