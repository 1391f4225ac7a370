/*
 * Same shape as MineListDramaBean: a nullable DramaBean list, empty by default.
 */
package com.gallalor.feed.bean

class ViewingHistoryBean   (
    var list: List<DramaBean>? = listOf(),
)
