package com.gallalor.feed.bean

/**
 * money is text while gold is an Int; the binding flags are nullable but default to false.
 */
class MakeMoneyBean (
    var gold : Int = 0,
    var money : String = "",
    var bind_wx : Boolean? = false,  // if has bind wx
    var bind_zfb : Boolean? = false, // if has bind alipay
    var list : List<MakeMoneyTaskBean> = listOf(),
    var iaap_zq_xqp_ad :Int? = 0,
    var iaap_zq_xxl_ad :Int? = 0,
    var guide_click :Int? = 0,
)
