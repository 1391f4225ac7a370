package com.garrilix.common.network.mvvm

import com.garrilix.common.network.ApiClient

/** A failed backend call: the answer code and its message. */
class RequestFail(val code: Int, val errorMsg: String?)

/**
 * A backend callback from lambdas: [success] gets the parsed answer, [fail] the failure. Callers
 * name them success/fail or onRequestSuccess/onRequestFail; a lone trailing lambda is the success.
 */
class RequestManagerFailKT<T>(
    success: ((T?) -> Unit)? = null,
    fail: ((RequestFail) -> Unit)? = null,
    onRequestFail: ((RequestFail) -> Unit)? = null,
    onRequestSuccess: ((T?) -> Unit)? = null,
) : ApiClient.ApiCallback<T> {
    private val success = success ?: onRequestSuccess
    private val fail = fail ?: onRequestFail

    override fun onSuccess(bean: T?, code: Int, msg: String?) {
        success?.invoke(bean)
    }

    override fun onError(isServerError: Boolean, code: Int, msg: String?) {
        fail?.invoke(RequestFail(code, msg))
    }
}
