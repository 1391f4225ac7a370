/*
 * Holds the category list parsed from the fenlei_list key.
 */
package com.gallalor.feed.bean

import com.google.gson.annotations.SerializedName

class HomeFenLeiListBean (
    @SerializedName("fenlei_list")
    val fenleiList :List<FenLeiBean> = listOf(),
) {
    /**
     * One category; id defaults to null.
     */
    class FenLeiBean(
        var name: String = "",
        var id: Int? = null
    )
}
