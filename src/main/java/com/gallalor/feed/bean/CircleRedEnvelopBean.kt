package com.gallalor.feed.bean

/**
 * Every field, including the flag and the interval, is a nullable string.
 */
class CircleRedEnvelopBean(
    var kan_ad_red: String? = "",        //开始红包的最低范围金额
    var no_kan_ad_red: String? = "",     //不开始红包的最大范围金额
    var find_circle_is_show: String? = "",   //是否显示在刷视频界视
    var find_circle_num: String? = "",       //刷视频多少个可以触发红包
    var find_circle_duration: String? = ""   //刷视频 间隔多少毫秒  可触发红包
)
