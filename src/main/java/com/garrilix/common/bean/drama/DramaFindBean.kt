package com.garrilix.common.bean.drama

import com.google.gson.annotations.SerializedName

/** A video of the discover feed: a drama with its first episode. */
class DramaFindBean(
    var drama_id: String? = "",
    var drama_name: String? = "",
    var introduce: String? = "",
    var coverImgUrl: String? = "",
    var originalVideoUrl: String = "",
    var totalOfEpisodes: Int = 0
) {
    class Page(@SerializedName("data_list") var list: List<DramaFindBean>? = listOf())
}
