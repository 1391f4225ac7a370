/*
 * Withdraw page state: user profile, gold and money strings, binding flags and the list of
 * WithdrawBean options.
 */
package com.gallalor.feed.bean

/**
 * isOldUser defaults to true, while bind_wx and bind_zfb default to false.
 */
class WithdrawPageBean(
    var uid: String? = "",
    var uname: String? = "",
    var pic: String? = "",
    var gold: Int = 0,
    var gold_money: String? = "",
    var bind_wx: Boolean = false,
    var bind_zfb: Boolean = false,
    var money: String? = "",
    var isOldUser: Boolean = true,
    var txguize_url: String? = "",
    var withdraw_list: List<WithdrawBean>? = listOf(),
)
