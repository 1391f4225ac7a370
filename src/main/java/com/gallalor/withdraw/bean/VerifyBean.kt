/*
 * Holds one verification snapshot: a Type, nullable Alipay/WeChat binding and phone/captcha
 * verification flags, a refresh flag, a mode string and a captcha id, plus a creation time and a
 * validity flag. The primary constructor stamps createdAt with the current time and marks the bean
 * valid. The copy constructor runs the primary one, then overwrites createdAt with the source's.
 */
package com.gallalor.withdraw.bean

import com.gallalor.withdraw.utils.Type

class VerifyBean {
    private val type: Type
    var aliPayBound: Boolean?
    var wechatBound: Boolean?
    var verifyPhone: Boolean?
    var verifyCaptcha: Boolean?
    val refreshWithdraw: Boolean?
    val verifyMode: String?
    val captchaId: String?
    private var createdAt: Long
    /**
     * Starts true in both constructors.
     */
    var isValid: Boolean

    constructor(
        type: Type,
        aliPayBound: Boolean?,
        wechatBound: Boolean?,
        verifyPhone: Boolean?,
        verifyCaptcha: Boolean?,
        refreshWithdraw: Boolean?,
        verifyMode: String?,
        captchaId: String?
    ) {
        this.type = type
        this.aliPayBound = aliPayBound
        this.wechatBound = wechatBound
        this.verifyPhone = verifyPhone
        this.verifyCaptcha = verifyCaptcha
        this.refreshWithdraw = refreshWithdraw
        this.verifyMode = verifyMode
        this.captchaId = captchaId
        // Epoch milliseconds at construction. The copy constructor replaces this value right
        // after.
        createdAt = System.currentTimeMillis()
        isValid = true
    }

    // Copies every field, keeping the original creation time
    constructor(other: VerifyBean) : this(
        other.type,
        other.aliPayBound,
        other.wechatBound,
        other.verifyPhone,
        other.verifyCaptcha,
        other.refreshWithdraw,
        other.verifyMode,
        other.captchaId
    ) {
        // isValid is not copied, so a copy starts valid even if other was marked invalid.
        createdAt = other.createdAt
    }

    /**
     * Read access to the private type.
     */
    fun getType(): Type = type
}
