/*
 * Decides whether tapping an episode needs payment: member status or a positive ad_privilege_time
 * frees it first, then the ji_shu free list, then the duanju_mianfei_num threshold.
 */
package com.gallalor.feed.ext

import com.gallalor.feed.bean.DramaInfoBean

object EpisodeLockChecker {

    fun needsPayment(clickIndex: Int, dramaInfo: DramaInfoBean): Boolean {
        // 会员或有广告特权时免费
        if (dramaInfo.is_member == 1) return false
        if (dramaInfo.ad_privilege_time > 0) return false

        val jiShuFreeSet = dramaInfo.ji_shu.toSet()
        // The threshold is inclusive: with duanju_mianfei_num = 5, index 5 is free and 6 needs
        // payment.
        return if (jiShuFreeSet.isNotEmpty()) {
            // 优先用 ji_shu 免费列表
            clickIndex !in jiShuFreeSet
        } else {
            // 无免费列表时用 duanju_mianfei_num 阈值
            clickIndex > dramaInfo.duanju_mianfei_num
        }
    }
}
