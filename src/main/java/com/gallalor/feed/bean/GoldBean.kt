/*
 * Wraps a gold balance string, which is null when none is set.
 */
package com.gallalor.feed.bean

class GoldBean(
    var gold: String? = null         //余额
)
