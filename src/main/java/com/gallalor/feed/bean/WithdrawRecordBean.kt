/*
 * Holds one withdrawal record: its type, creation time and amount, all nullable.
 */
package com.gallalor.feed.bean

class WithdrawRecordBean(
    var type: String? = "", var create_time: String? = "", var money: Int? = null
)
