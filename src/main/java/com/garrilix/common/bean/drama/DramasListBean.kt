package com.garrilix.common.bean.drama

/** The episodes of one drama of the app's own source. */
class DramasListBean(
    var list: List<Data>? = listOf()
) {
    class Data(
        var drama_id: String? = "",
        var which_episode: Int = 0,
        var title: String? = "",
        var coverImgUrl: String? = "",
        var originalVideoUrl: String = ""
    )
}
