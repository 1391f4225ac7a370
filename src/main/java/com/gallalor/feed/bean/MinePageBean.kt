/*
 * Mutable profile, gold, membership and flag fields, all defaulting to empty or zero.
 */
package com.gallalor.feed.bean

class MinePageBean(
    var uid: String? = "",
    var uname: String? = "",
    var pic: String? = "",
    var gold: Int = 0,
    var is_member: Int = 0, // 1开通 0 未开通
    var expiration_time: String? = "", // 会员结束时间
    var waiterUrl: String? = "",
    var waiterUrl_show: Int = 0,
    var iaap_my_cqp_ad: Int = 0,
    var iaap_my_dbtx_xxl_ad: Int = 0
) {
  /**
   * Declared outside the constructor, so it is never set from arguments and always starts at 1.
   */
  var test_iaap_my_dbtx_xxl_ad: Int = 1
}
