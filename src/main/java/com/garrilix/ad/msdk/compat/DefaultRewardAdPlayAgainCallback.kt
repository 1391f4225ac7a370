/*
 * Listens to the "play again" events of a rewarded video ad and logs them through Logger under one
 * tag. A click sets a "hasClick" flag in the ad's mediaExtraInfo. A reward arrival copies the
 * network name and ecpm from the extras bundle into that map, then passes the reward's validity to
 * the caller's callback. Close and reward-verify events do nothing.
 */
package com.garrilix.ad.msdk.compat

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import unnamed.Logger

/**
 * 复用奖励视频组件回调(如果有)
 * 提供默认的打印
 */
class DefaultRewardAdPlayAgainCallback(
    val ttRewardVideoAd: TTRewardVideoAd,
    val rewardFinishCallback: (Boolean) -> Unit = { }
) : TTRewardVideoAd.RewardAdInteractionListener {

    private val logTag = "RewardAdPlayAgain"

    private fun log(msg: String) = Logger.log(logTag, msg)

    /**
     * 视频广告的展示回调
     */
    override fun onAdShow() {
        log("Callback --> rewardPlayAgain show")
    }

    /**
     * 视频广告的点击回调
     */
    override fun onAdVideoBarClick() {
        log("Callback --> rewardPlayAgain bar click")
        // The flag is stored on the ad object itself, not in this listener, and nothing here
        // resets it, so it stays true once set.
        ttRewardVideoAd.mediaExtraInfo["hasClick"] = true
    }

    /**
     * 视频广告的关闭回调
     */
    override fun onAdClose() {
    }

    /**
     * 视频广告的播放完成回调
     */
    override fun onVideoComplete() {
        log("Callback --> rewardPlayAgain complete")
    }

    /**
     * 激励视频的播放错误回调
     */
    override fun onVideoError() {
        log("Callback --> rewardPlayAgain error")
    }

    /**
     * 视频广告的奖励验证回调
     *
     * @param isVerify  奖励验证是否有效
     * @param rewardAmount 奖励数量
     * @param rewardName 奖励名称
     */
    override fun onRewardVerify(
        isVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    /**
     * 视频广告的到达回调
     */
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        log("Callback -->  onRewardArrived $extraInfo")
        // A null bundle or a missing key gives an empty name and an ecpm of "0.0", so both map
        // entries are written every time.
        val adName = extraInfo?.getString("adnName") ?: ""
        val ecpm = extraInfo?.getString("ecpm") ?: "0.0"
        ttRewardVideoAd.mediaExtraInfo["adnName"] = adName
        ttRewardVideoAd.mediaExtraInfo["ecpm"] = ecpm
        // This runs only after both map entries are written, and it passes isRewardValid through
        // unchanged.
        rewardFinishCallback(isRewardValid)
    }

    /**
     * 视频广告的跳过回调
     */
    override fun onSkippedVideo() {
        log("Callback --> rewardPlayAgain has onSkippedVideo")
    }
}
