/*
 * Shows a full-screen red envelope popup that offers two ways to claim gold. The receive button
 * plays a reward video and, once it rewards, asks the view model for gold with "1". The watch-ad
 * button asks for gold with "2" directly, with no video. Either way, the result comes back through
 * the view model's goldLiveData into onRewardReceived. A successful result records a flag,
 * requests a fresh envelope bean, opens the result dialog and closes this one.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gallalor.feed.R
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.gallalor.feed.bean.GoldBean
import com.gallalor.feed.databinding.DialogCircleRedEnvelopeBinding
import com.gallalor.feed.viewmodel.CircleRedEnvelopeViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import unnamed.PopupHelper
import unnamed.ScreenUtils
import unnamed.SpUtil

/**
 * @Describe 转圈红包弹窗
 */
@SuppressLint("ViewConstructor")
class CircleRedEnvlopeDialog(private val mActivity: Activity, private val bean: CircleRedEnvelopBean) :
    LifecycleFullDialog(mActivity) {

    private var binding: DialogCircleRedEnvelopeBinding? = null
    /**
     * Created while the dialog is being constructed, with the dialog itself as the
     * ViewModelStoreOwner, so the view model lives as long as this popup instance.
     */
    private var viewModel: CircleRedEnvelopeViewModel = ViewModelProvider(this).get(
        CircleRedEnvelopeViewModel::class.java)

    companion object {

        // Builds a full-screen popup that the back key or an outside tap can close, and returns
        // the view so the caller can dismiss it later.
        fun show(mActivity: Activity, bean: CircleRedEnvelopBean): BasePopupView {
            val builder = PopupHelper.createBuilder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            builder.dismissOnBackPressed(true)
            builder.dismissOnTouchOutside(true)
            builder.enableDrag(false)
            builder.autoOpenSoftInput(false)
            val view = CircleRedEnvlopeDialog(mActivity, bean)
            builder.asCustom(view)
            view.show()
            return view
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_circle_red_envelope
    }


    private fun ignoreClick(view: View?) {
    }

    /**
     * Runs for every goldLiveData emission, including ones that arrive after the dialog is gone,
     * which the destroyed check drops; a null result shows a toast and keeps the dialog open so
     * the user can retry.
     */
    private fun onRewardReceived(goldBean: GoldBean?) {
        if (isDialogDestroyed) return

        if (goldBean == null) {
            ToastHelper.showToast("领取失败，请稍后重试")
            return
        }

        //保存标记
        SpUtil.put("circle_red_envelope_times", 1)
        viewModel.requestCircleRedEnvelopeBean()
        // The result dialog is opened before this one is dismissed, so there is no gap where no
        // popup is visible.
        showResultDialog(goldBean)
        dismiss()
    }

    private fun onWatchAdClick(view: View?) {
        // Claims the smaller amount shown on this button (no_kan_ad_red) without playing a video.
        viewModel.requestCircleRedGold("2")
    }

    private fun showAdInContainer(activity: Activity, layout: FrameLayout) {
        val feedAdPresenter =FeedAdPresenter(activity).also { presenter ->
            presenter.setScene(1, "转圈红包弹窗")
        }
        feedAdPresenter.showAd(layout, activity)
    }

    private fun showRewardAd() {
        BestInterFullRewardAdPresenter.create(mActivity)
            .showRewardAd(mActivity, "转圈红包领取", object : BestInterFullRewardAdPresenter.RewardAdCallback {
                override fun onRewarded(code: Int, msg: String?) {
                    super.onRewarded(code, msg)
                    // The ad callback can arrive after the user has closed the dialog, so no
                    // request is made once it is destroyed.
                    if (isDialogDestroyed) return
                    viewModel.requestCircleRedGold("1")
                }
            })
    }

    private fun showResultDialog(goldBean: GoldBean) {
        RedEnvelopeResultDialog.show(mActivity, goldBean)
    }

    override fun onCreate() {
        super.onCreate()
        // Moves the dialog's lifecycle to CREATED before the LiveData observer below is registered
        // against this dialog.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            closeButton.setOnClickListener {
                dismiss()
            }

            ignoreButton.setOnClickListener {
                ignoreClick(it)
            }

            receiveButton.setOnClickListener {
                onReceiveClick()
            }

            watchAdButton.setOnClickListener {
                onWatchAdClick(it)
            }

            // 加载缩放动画并应用到领取按钮
            val scaleAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.feed_btn_scale_anim)
            receiveButton.animation = scaleAnimation

            // The headline shows the amount paid after watching the video, kan_ad_red, while the
            // watch-ad button shows the no-video amount.
            amountText.text = "+${bean.kan_ad_red}"
            watchAdButton.text = "仅领${bean.no_kan_ad_red}"

            //加载信息流广告
            showAdInContainer(mActivity, adContainer)
        }

        // Observes with the dialog as the lifecycle owner, so delivery stops when the dialog's
        // lifecycle ends.
        viewModel.goldLiveData.observe(this) {
            onRewardReceived(it)
        }
    }

    private fun onReceiveClick() {
        //调用激励视频广告
        showRewardAd()
    }
}
