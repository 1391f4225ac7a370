/*
 * Gson maps the JSON key data_list onto dataList, a list of DramaBean.
 */
package com.gallalor.feed.bean

import com.google.gson.annotations.SerializedName

class FindDramaListBean(
    @SerializedName("data_list")
    var dataList: List<DramaBean>? = listOf()
)
