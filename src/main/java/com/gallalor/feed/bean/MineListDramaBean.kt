/*
 * Wraps a nullable list of DramaBean, empty unless one is passed.
 */
package com.gallalor.feed.bean

class MineListDramaBean(
    var list: List<DramaBean>? = listOf(),
)
