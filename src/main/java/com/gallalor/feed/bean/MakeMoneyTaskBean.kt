package com.gallalor.feed.bean

/**
 * status defaults to -1 and type to 1; complete counts progress toward target; tixianxingwei may
 * be null.
 */
class MakeMoneyTaskBean (
    var icon :String = "",
    var rule_id :Int = 0,
    var name :String = "",
    var describe :String = "",   //eg. Earn Money by Watching Short Drama Episodes
    var money_describe :String = "",
    var target :Int = 0,   // count
    var complete :Int = 0, // finish
    var button :String = "",  // tips
    var status :Int = -1,
    var key :String = "",
    var receive_key :String = "",  // receive task reward tips
    var type :Int = 1,
    var tixianxingwei : WithdrawVerifyBean ? = null
    )
