/*
 * Carries the phone and captcha verification flags, plus a verify mode and a captcha id.
 */
package com.gallalor.feed.bean

class WithdrawVerifyBean(
    var is_verify_phone: Int? = 0, var is_verify_captcha: Boolean? = false, var verify_mode: String? = "", var captcha_id: String? = ""
)
