package com.gallalor.withdraw.bean

class SeqState(private val authorized: Boolean, val code: String) {
    val isAuthorized get() = authorized

    /**
     * Returns the authorized flag given at construction.
     */
    fun authorized(): Boolean = authorized

    fun code(): String = code
}
