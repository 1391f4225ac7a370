/*
 * Wraps a list of DramaBean items, empty by default.
 */
package com.gallalor.feed.bean

class HomeListDramaBean (
    var list : List<DramaBean> = listOf()
)
