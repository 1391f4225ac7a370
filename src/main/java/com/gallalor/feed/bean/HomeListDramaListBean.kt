/*
 * Holds a DramaBean list that starts empty when not set.
 */
package com.gallalor.feed.bean

class HomeListDramaListBean(
    var list : List<DramaBean> = listOf()
)
