package com.gallalor.feed.bean

/**
 * No field has a default, so every one must be passed and may be null; equals, hashCode and copy
 * cover all twelve.
 */
data class IaapWithdrawBean (
    var contact_tips :Int?,  // if need to contact customer
    var detx_btn_text :String?,  // the iaap dialog button text
    var detx_can_close :Boolean?,
    var is_big :Boolean?,  // if is big amount withdraw
    var money :String?,
    var payType :Int?, // 1alipay 2wx  3bank
    var risk :Int?, // if has risk to withdraw
    var risk_tips :String?,
    var type :String?, // iaap type
    var waiter_url :String?, // customer service qrCode Url
    var withdraw_tips1 :String?, // iaap task dialog's tips description
    var withdraw_tips2 :String?
)
