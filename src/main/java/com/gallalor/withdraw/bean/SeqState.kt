package com.gallalor.withdraw.bean

class SeqState(private val enabled: Boolean, private val seq: String) {
    /**
     * Returns the enabled flag given at construction.
     */
    fun pendingDialogEnabled(): Boolean = enabled

    fun seq(): String = seq
}
