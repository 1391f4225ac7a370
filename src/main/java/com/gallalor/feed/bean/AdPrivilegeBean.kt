/*
 * Holds the current and next ad privilege prices as nullable strings.
 */
package com.gallalor.feed.bean

class AdPrivilegeBean (
    var current: String? = "",   //当前价格
    var next: String? = ""       //下次价格
)
