/*
 * Holds the waiterUrl and waiterUrl_show pair, the same fields MinePageBean carries.
 */
package com.gallalor.feed.bean

class WaiterBean(
    var waiterUrl: String? = "",
    var waiterUrl_show: Int = 0
)
