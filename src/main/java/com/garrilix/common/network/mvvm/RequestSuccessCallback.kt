package com.garrilix.common.network.mvvm

/** A backend callback that only hears of success. */
fun interface RequestSuccessCallback<T> {
    fun onSuccess(bean: T?)
}
