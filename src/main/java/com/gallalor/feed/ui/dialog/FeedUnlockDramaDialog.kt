/*
 * Shows a full-screen dialog that offers to unlock further episodes of a drama, either by watching
 * a rewarded ad or by opening the VIP page. onCreate binds the layout, loads a banner ad and shows
 * the range of episodes the ad would unlock. It can also start a countdown that clicks the unlock
 * button by itself. An unlock click shows the reward ad, and the reward asks the view model to
 * unlock the drama. The result comes back through an observed LiveData. The attached flag is kept
 * by an attach-state listener; it gates both the ad and the result handling, and detaching also
 * cancels the countdown.
 */
package com.gallalor.feed.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaInfoBean
import com.gallalor.feed.databinding.DialogFeedUnlockDramaBinding
import com.gallalor.feed.ext.getFeedAppViewModel
import com.gallalor.feed.ext.openVipFromActivity
import com.gallalor.feed.viewmodel.UnlockDramaViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.helper.ToastHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ClickThrottle
import kotlin.math.max
import kotlin.math.min

class FeedUnlockDramaDialog(private val mActivity: Activity, private val dramaInfo: DramaInfoBean) :
    LifecycleFullDialog(mActivity) {
    /**
     * The view model is scoped to this dialog as its ViewModelStoreOwner, so the unlock request
     * and its result live only as long as the dialog.
     */
    private val viewModel = ViewModelProvider(this).get(UnlockDramaViewModel::class.java)
    private var binding: DialogFeedUnlockDramaBinding? = null
    private var attached = false

    private var autoOpenJob: Job? = null

    init {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attached = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                attached = false
                // Stops the countdown so it cannot perform a click on a dialog that has left the
                // window.
                autoOpenJob?.cancel()
            }
        })
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_feed_unlock_drama

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogFeedUnlockDramaBinding>(popupImplView)?.apply {
            cancelIv.setOnClickListener(::onCancelClick)
            loadBannerAd(mActivity, adContainer)
            // The highest episode already unlocked is the larger of the free count and every entry
            // in ji_shu. For example, free 3, ji_shu [5, 2], ad_unlock_num 4 and total 20 give
            // "6-9". A total of 7 would give "6-7". An empty ji_shu keeps the free count.
            var unlockedEpisode = dramaInfo.duanju_mianfei_num
            dramaInfo.ji_shu.toSet().takeIf { it.isNotEmpty() }?.forEach { ji ->
                unlockedEpisode = max(unlockedEpisode, ji)
            }
            descTv.text = "${(unlockedEpisode + 1)}-" + min(
                dramaInfo.total_drama_num,
                unlockedEpisode + dramaInfo.ad_unlock_num
            )
            unlockLay.setOnClickListener(::onUnlockDramaClick)
            vipTv.setOnClickListener(::onObtainVipClick)
            viewModel.unlockResult.observe(this@FeedUnlockDramaDialog, ::onUnlockResult)
            // Posting defers the countdown until after onCreate has finished.
            root.post { initAutoOpen() }
        }
    }

    private fun initAutoOpen() {
        if (dramaInfo.unlock_drama_ad_privilege_open == 1) {
            autoOpenJob?.cancel()
            autoOpenJob = lifecycleScope.launch {
                // The label shows the value after decrementing. A start of 5 shows 4, 3, 2, 1 and
                // 0, one second apart, then clicks. A start of 0 or less clicks at once.
                var time = dramaInfo.unlock_drama_button_time
                repeat(dramaInfo.unlock_drama_button_time) {
                    time--
                    binding?.unlockTv?.text = "立即解锁($time)"
                    delay(1000)
                }
                binding?.unlockTv?.text = "立即解锁"
                binding?.unlockLay?.performClick()
            }.apply {
                // Runs on cancellation as well as on normal completion, so the label never keeps a
                // stale count.
                invokeOnCompletion {
                    binding?.unlockTv?.text = "立即解锁"
                }
            }
        } else {
            binding?.unlockTv?.text = "立即解锁"
        }
    }

    private fun onUnlockDramaClick(v: View) {
        if (!ClickThrottle.check("unlock_drama", 500)) return
        // 取消倒计时
        autoOpenJob?.cancel()
        showRewardAd()
    }

    private fun loadBannerAd(activity: Activity, adContainer: FrameLayout) {
        val adPresenter = FeedAdPresenter(
            activity
        ).apply {
            setSceneId(1, "解锁剧集弹窗")
        }
        adPresenter.bindAd(adContainer, activity)
    }

    private fun onObtainVipClick(v: View) {
        if (!ClickThrottle.check("obtain_drama_vip", 500)) return
        mActivity.openVipFromActivity()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        // When this flag is 1, closing the dialog opens the VIP offer dialog in its place.
        if (dramaInfo.theater_ad_banner_pv == 1) {
            FeedObtainDramaVipDialog.show(mActivity, dramaInfo)
        }
        dismiss()
    }

    private fun showRewardAd() {
        // No ad is shown once the dialog is detached from the window.
        if (!attached) return
        BestInterFullRewardAdPresenter.get(mActivity).apply {
            show(
                mActivity,
                "解锁剧集激励视频",
                object : BestInterFullRewardAdPresenter.RewardAdCallback {
                    override fun onReward(platform: Int, adKey: String) {
                        super.onReward(platform, adKey)
                        // A null drama_id is sent as an empty string.
                        viewModel.unlockDrama(dramaInfo.drama_id ?: "")
                    }

                    override fun onFail(errorCode: Int) {
                        ToastHelper.show("解锁失败，请稍后重试")
                    }
                }
            )
        }
    }

    private fun onUnlockResult(success: Boolean) {
        // Results that arrive after detach are ignored, so there is no toast and no dismiss on a
        // closed dialog.
        if (!attached) return
        if (success) {
            // Publishes the unlocked drama id through the app-wide view model for other screens to
            // react to.
            getFeedAppViewModel().followEvent.value = dramaInfo.drama_id
            ToastHelper.show("解锁成功~")
            dismiss()
        } else {
            ToastHelper.show("解锁失败，请稍后重试~")
        }
    }

}
