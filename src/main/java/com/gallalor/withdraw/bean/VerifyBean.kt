package com.gallalor.withdraw.bean

import com.gallalor.withdraw.utils.Type

class VerifyBean {
    private val type: Type
    var sentFlag: Boolean?
    var checkedFlag: Boolean?
    var readyFlag: Boolean?
    var lockedFlag: Boolean?
    val visibleFlag: Boolean?
    val code: String?
    val token: String?
    private var createdAt: Long
    var isValid: Boolean

    constructor(
        type: Type,
        sent: Boolean?,
        checked: Boolean?,
        ready: Boolean?,
        locked: Boolean?,
        visible: Boolean?,
        code: String?,
        token: String?
    ) {
        this.type = type
        sentFlag = sent
        checkedFlag = checked
        readyFlag = ready
        lockedFlag = locked
        visibleFlag = visible
        this.code = code
        this.token = token
        // Creation time is stamped here; the copy constructor overwrites it afterwards.
        createdAt = System.currentTimeMillis()
        // Every bean starts valid, copies included; isValid is never taken from the source.
        isValid = true
    }

    // Copies every field, keeping the original creation time
    constructor(other: VerifyBean) : this(
        other.type,
        other.sentFlag,
        other.checkedFlag,
        other.readyFlag,
        other.lockedFlag,
        other.visibleFlag,
        other.code,
        other.token
    ) {
        // Runs after the primary constructor, replacing its fresh timestamp with the source's.
        createdAt = other.createdAt
    }

    fun getType(): Type = type
}
