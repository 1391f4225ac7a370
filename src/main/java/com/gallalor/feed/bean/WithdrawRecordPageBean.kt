/*
 * Holds balance strings, an income statement URL and a list of withdrawal records; every field is
 * nullable.
 */
package com.gallalor.feed.bean

class WithdrawRecordPageBean(
    var gold: String? = "",
    var money: String? = "",
    var cumulative_money: String? = "",
    var incomeStatement_url: String? = "",
    var list: List<WithdrawRecordBean>? = emptyList()
)
