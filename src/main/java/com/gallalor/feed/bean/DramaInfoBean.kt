/*
 * Holds per-drama playback and ad settings such as free episodes, unlock interval, membership and
 * privilege timings.
 */
package com.gallalor.feed.bean

/**
 * duanju_mianfei_num and drama_num default to -1, not 0, so an unset value differs from an
 * explicit zero; ji_shu defaults to an empty list.
 */
class DramaInfoBean(
    var duanju_mianfei_num: Int = -1,                   //短剧免费集
    var drama_num: Int = -1,
    var ad_unlock_num: Int = 0,                         //广告解锁间隔
    var ji_shu: List<Int> = listOf(),
    var is_member: Int = 0,                             //是否会员
    var ad_privilege_time: Int = 0,                     //广告特权的时间
    var unlock_drama_button_time: Int = 0,              //解锁短剧特权弹窗的倒计时
    var unlock_drama_ad_privilege_open: Int = 0,        //是否出现短剧特权
    var drama_play_ad: Int = 0,                         //短剧多少集弹一次广告
    var drama_play_return_eject_ad: Int = 0,            //返回按钮上
    var theater_ad_banner_pv: Int = 0,                  //短剧详情加载标准屏幕高度的1/5位置展示广告位
    var unlock_drama_ad_privilege_time: Int = 0,        //短剧解锁广告弹出间隔时间
    var ad_privilege_str: String = "1小时",              //广告权限时间
    var total_drama_num: Int = 0,                       //当前剧集集数
    var drama_id: String? = "",                          //本地短剧id
)
