/*
 * Groups two nullable About lists and a string; every constructor argument is required, none
 * defaulted.
 */
package com.gallalor.feed.bean

data class SettingBean(var aboutList: List<About>?, var aboutList1: List<About>?,var zxurl: String?) {
    /**
     * As a data class, About compares and copies by all five nullable fields.
     */
    data class About(
        var id: Int?,
        var img: String?,
        var notice: String?,
        var text: String?,
        var url: String?
    )
}
