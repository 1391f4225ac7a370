package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.ApiClient

/** Backend calls of the app-level models, answering through [ResultCallback]. */
class MvvmCallbacks : ApiClient() {

    interface ResultCallback<T> {
        fun onSuccess(bean: T?, code: Int, msg: String?)
        fun onError(isServerError: Boolean, code: Int, errMsg: String)
    }

    /** Whether the user is an RTA target of the ad platform. */
    fun requestRtaTarget(callback: ResultCallback<RtaIsTargetBean>) = post("config/rta", userParams(), object : ApiCallback<RtaIsTargetBean> {
        override fun onSuccess(bean: RtaIsTargetBean?, code: Int, msg: String?) = callback.onSuccess(bean, code, msg)
        override fun onError(isServerError: Boolean, code: Int, msg: String?) = callback.onError(isServerError, code, msg.orEmpty())
    })
}
