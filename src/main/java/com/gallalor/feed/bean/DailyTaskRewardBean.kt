/*
 * Carries one daily task reward: gold, a cash red envelope and payType.
 */
package com.gallalor.feed.bean

class DailyTaskRewardBean (
    var gold: String? = "",              //金币
    var money: String? = "",             //人民币红包
    var payType: Int = 0                //红包类型
)
