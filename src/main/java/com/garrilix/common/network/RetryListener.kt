package com.garrilix.common.network

/** A screen that can load again after an error. */
interface RetryListener {
    fun retry()
}
