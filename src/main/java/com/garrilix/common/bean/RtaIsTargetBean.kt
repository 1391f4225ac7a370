/*
 * Carries the is_rta_target flag, false unless set otherwise.
 */
package com.garrilix.common.bean

class RtaIsTargetBean(
    var is_rta_target: Boolean? = false
)
