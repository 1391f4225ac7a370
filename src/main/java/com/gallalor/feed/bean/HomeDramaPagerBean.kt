package com.gallalor.feed.bean

/**
 * All fields default, so a missing field keeps its default; list has no fixed shape.
 */
class HomeDramaPagerBean (
    var is_member : Int = 0,  // 0 no member 1member
    var waiterUrl : String = "",//customer service qrCode Url
    var waiterUrl_show : Int = 0,
    var ad_privilege_time : Int = 0,//privilege time
    var theater_cqp_ad : Int? = 0,
    var list : Any? = null,

    )
