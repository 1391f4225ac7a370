package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/** Whether the shutdown ad shows: 0 shows it. */
class ShutdownAdBean(
    @SerializedName("is_show") private val show: Int = 1
) {
    fun is_show() = show
}
