/*
 * Membership flag and countdown; createTime defaults to the wall-clock millis at construction.
 */
package com.gallalor.feed.bean

class VipBean(
    var is_member: Int = 0,
    var countdown: Long = 0,
    var createTime: Long = System.currentTimeMillis()
)
