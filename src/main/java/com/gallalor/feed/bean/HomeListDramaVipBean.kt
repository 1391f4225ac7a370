/*
 * Lists VIP plan offers, each stamped by default with its creation time in milliseconds.
 */
package com.gallalor.feed.bean

class HomeListDramaVipBean (
    var list : List<VipBean> = listOf(),

    ) {
    class VipBean(
        var type: Int = 0,  // 1monthly 2-quarterly 3yearly
        var countdown: Int = 0,
        var money: String = "",
        val createTime: Long = System.currentTimeMillis()
    )
}
