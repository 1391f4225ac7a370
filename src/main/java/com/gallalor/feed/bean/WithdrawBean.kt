/*
 * One withdrawal option: amount strings, counts, video progress and verification flags, each
 * mutable with empty, zero or false defaults.
 */
package com.gallalor.feed.bean

/**
 * The two verify flags are nullable Booleans, unlike is_big, so readers must handle null as well
 * as false.
 */
class WithdrawBean(
    var withdrawalMoney: String? = "",
    var withdrawNum: Int = 0,
    var motivationNum: String? = "",
    var payType: Int = 0,
    var is_nuser: Int = 0, // 是否新用户
    var complete_video: Int = 0,
    var need_video: Int = 0,
    var money: String? = "",

    var is_big: Boolean = false, // 是否大额提现
    var money_not_enough_tips: String? = "", // 提示
    var type: String? = "",
    var desc_text: String? = "",
    var is_flow: Int = 0,
    var is_verify_phone: Boolean? = false,  // 是否需要验证手机号
    var is_verify_captcha: Boolean? = false, // 是否需要人机验证
    var verify_mode: String? = "", // 验证码方式
    var captcha_id: String? = "" // 人机验证id

)
