/*
 * Shows a full-screen popup that offers an ad-free privilege for watching a rewarded video, with a
 * feed ad in its container and a second button that leads to the VIP screen. onCreate binds the
 * layout, wires the clicks and subscribes to the ViewModel's privilege result. It then starts a
 * countdown that clicks the unlock button by itself when it runs out. A reward requests the
 * privilege with argument "1". A non-null result opens the success dialog and closes this one,
 * while a null result shows a failure toast and keeps the popup open.
 */
package com.gallalor.feed.ui.dialog

import android.app.Activity
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaInfoBean
import com.gallalor.feed.databinding.DialogFeedVipDramaBinding
import com.gallalor.feed.ext.openVipFromActivity
import com.gallalor.feed.viewmodel.AdPrivilegeViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ClickThrottle
import unnamed.PopupHelper
import unnamed.ScreenUtils
import kotlin.math.max

/**
 * @Description描述 解锁广告特权弹窗
 */
class FeedObtainDramaVipDialog(
    private val mActivity: Activity,
    private val dramaInfo: DramaInfoBean
) : LifecycleFullDialog(mActivity) {

    private var binding: DialogFeedVipDramaBinding? = null
    /**
     * Scoped to this dialog through ViewModelProvider(this), so the privilege LiveData observed in
     * onCreate belongs to this popup instance alone.
     */
    private var viewModel: AdPrivilegeViewModel =
        ViewModelProvider(this).get(AdPrivilegeViewModel::class.java)
    /**
     * Holds the countdown coroutine from initAutoOpen so that a manual unlock click can cancel it
     * before it fires its own click.
     */
    private var autoOpenJob: Job? = null

    companion object {
        /**
         * Back press, outside touch and drag are all disabled, so the popup closes only through
         * cancelIv, the VIP button or a privilege result.
         */
        fun show(mActivity: Activity, dramaInfo: DramaInfoBean): BasePopupView {

            return PopupHelper.createBuilder(mActivity)
                .maxWidth(ScreenUtils.getScreenWidth(mActivity))
                .maxHeight(ScreenUtils.getScreenHeight(mActivity))
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(FeedObtainDramaVipDialog(mActivity, dramaInfo))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_feed_vip_drama

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            cancelIv.setOnClickListener { dismiss() }
            loadAdInto(mActivity, adContainer)

            var maxEpisode = dramaInfo.duanju_mianfei_num
            dramaInfo.ji_shu.toSet().takeIf { it.isNotEmpty() }?.run {
                for (episode in this) {
                    maxEpisode = max(maxEpisode, episode)
                }
            }
            titleTv.text = dramaInfo.ad_privilege_str + "广告特权"
            descTv.text = "应用内所有剧免费看, 无需广告解锁"

            unlockLay.setOnClickListener {
                if (!ClickThrottle.canClick("obtain_temp_drama_vip", 500)) {
                    return@setOnClickListener
                }
                // Stops the countdown so that it cannot start a second reward ad after this click.
                autoOpenJob?.cancel()
                showRewardAd()
            }
            vipTv.setOnClickListener {
                if (!ClickThrottle.canClick("obtain_drama_vip", 500)) {
                    return@setOnClickListener
                }
                mActivity.openVipFromActivity()
                dismiss()
            }

            viewModel.adPrivilegeLiveData.observe(this@FeedObtainDramaVipDialog) {
                // Results that arrive after the popup has closed are dropped, so no success dialog
                // or toast shows up over another screen.
                if (isDismiss()) {
                    return@observe
                }
                if (it == null) {
                    ToastHelper.showToast("领取失败，请稍后重试")
                } else {
                    FeedObtainDramaVipSuccessDialog.show(mActivity, it)
                    dismiss()
                }
            }

            //自动开启一个激励广告
            initAutoOpen()
        }
    }

    private fun initAutoOpen() {
        if (dramaInfo.unlock_drama_ad_privilege_time > 0) {
            var countDown = dramaInfo.unlock_drama_ad_privilege_time
            // The range 0 until countDown is fixed when the loop starts, so decrementing countDown
            // does not shorten it. With a time of 3, the label reads (2), (1), (0), one second
            // apart, and then the automatic click follows.
            autoOpenJob = lifecycleScope.launch {
                for (index in 0 until countDown) {
                    countDown--
                    binding?.unlockTv?.text = "立即解锁($countDown)"
                    delay(1000)
                }
                binding?.unlockTv?.text = "立即解锁"
                // Goes through the same click listener as a tap, so the throttle applies and the
                // job is cancelled before the reward ad opens.
                binding?.unlockLay?.performClick()
            }
            // Runs both on normal end and on cancellation, so the number is removed from the label
            // whenever a manual click stops the countdown.
            autoOpenJob?.invokeOnCompletion {
                binding?.unlockTv?.text = "立即解锁"
            }
        } else {
            binding?.unlockTv?.text = "立即解锁"
        }
    }

    private fun showRewardAd() {
        // Skips the ad if the popup was already closed.
        if (isDismiss()) {
            return
        }
        BestInterFullRewardAdPresenter.getInstance(mActivity)
            .showAd(mActivity, "广告特权弹窗激励视频", object : BestInterFullRewardAdPresenter.RewardAdCallback {
                override fun onRewarded(code: Int, msg: String?) {
                    super.onRewarded(code, msg)
                    // The privilege request is made only from onRewarded and not from any other
                    // callback of the ad.
                    viewModel.requestAdPrivilege("1")
                }
            })
    }

    private fun loadAdInto(activity: Activity, layout: FrameLayout) {
        // Creates a new feed presenter on each call. onCreate calls this once per dialog.
        val ad = FeedAdPresenter(activity)
        ad.setScene(1, "广告特权弹窗")
        ad.loadAd(layout, activity)
    }
}
