package com.garrilix.common.bean.tx

/** WeChat's user info (sns/userinfo). */
class WechatBean(
    var headimgurl: String? = "",
    var city: String? = "",
    var sex: Int = 0,
    var nickname: String? = "",
    var openid: String? = "",
    var province: String? = "",
    var unionid: String? = ""
)
