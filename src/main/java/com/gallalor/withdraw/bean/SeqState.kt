package com.gallalor.withdraw.bean

class SeqState(private val enabled: Boolean, val seq: String) {
    val isEnabled get() = enabled

    /**
     * Returns the enabled flag given at construction.
     */
    fun pendingDialogEnabled(): Boolean = enabled

    fun seq(): String = seq
}
