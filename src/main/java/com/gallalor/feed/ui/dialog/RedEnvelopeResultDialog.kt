/*
 * Shows a full-screen reward result popup with the gold amount, a feed ad and one confirm button
 * that closes it. show() builds and shows the popup, and onCreate() then binds the layout, wires
 * the button, loads the ad and runs initCountdown(). A stored first-obtain flag decides whether
 * the button starts disabled behind a countdown or is enabled at once.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.R
import com.gallalor.feed.bean.GoldBean
import com.gallalor.feed.databinding.DialogRedEnvelopeResultBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PopupHelper
import unnamed.ScreenUtils
import unnamed.SpUtil

/**
 * @Description 转圈红包结果弹窗
 */
@SuppressLint("ViewConstructor")
class RedEnvelopeResultDialog(
    private val mActivity: Activity,
    private val bean: GoldBean,
) : FullScreenPopupView(mActivity) {

    companion object {
        /**
         * Each call builds a new dialog for the given bean, sized to the full screen width and
         * height, and returns the view from show().
         */
        fun show(mActivity: Activity, bean: GoldBean): BasePopupView {
            // Back press, outside taps and drag are all turned off, so within this class the popup
            // closes only through onOpenClick()'s dismiss().
            val builder = PopupHelper.createBuilder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.enableDrag(false)
            builder.autoOpenSoftInput(false)
            val popupView = RedEnvelopeResultDialog(mActivity, bean)
            builder.asCustom(popupView)
            return popupView.show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_red_envelope_result

    /**
     * Null until onCreate() binds the layout; if bind() returns null, no listener, text or ad is
     * set up and initCountdown() returns at once.
     */
    private var binding: DialogRedEnvelopeResultBinding? = null

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding = DataBindingUtil.bind<DialogRedEnvelopeResultBinding>(popupImplView)
        binding?.let {
            it.openTv.setOnClickListener(this::onOpenClick)
            // The amount gets a leading plus sign, so a gold value of 50 reads "+50".
            it.redEnvelopeTv.text = "+" + bean.gold
            val adFrameLayout = it.adContainer
            showAd(mActivity, adFrameLayout)
        }
        initCountdown()
    }
    
    private fun showAd(activity: Activity, adFrameLayout: FrameLayout) {
        var feedAdPresenter = FeedAdPresenter(activity)
        feedAdPresenter.setPageName(1, "转圈红包结果弹窗")
        feedAdPresenter.loadAd(adFrameLayout, activity)
    }

    private fun onOpenClick(view: View) {
        dismiss()
    }

    private fun initCountdown() {
        val openTv = binding?.openTv ?: return
        // 首次获得时，倒计时结束前不能点击确定
        if (SpUtil.getBoolean("circle_red_envelope_first_obtain", true)) {
            SpUtil.putBoolean("circle_red_envelope_first_obtain", false)
            openTv.isEnabled = false
            var count = 3
            // Trace with count 3: each pass decrements first, so the label reads 确定(2), 确定(1),
            // 确定(0) for one second each, and after about three seconds it becomes 确定 and the
            // button is enabled.
            lifecycleScope.launch {
                repeat(count) {
                    count--
                    openTv.text = "确定($count)"
                    delay(1000)
                }
                openTv.text = "确定"
                openTv.isEnabled = true
            }
        } else {
            openTv.text = "确定"
            openTv.isEnabled = true
        }
    }
}
