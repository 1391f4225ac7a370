/*
 * Shows a full-screen withdrawal-success popup built with XPopup, with dismissal by back press,
 * outside touch and drag all turned off. The public companion methods fix the type: showWxSucceed
 * passes 1 and showZfbSucceed passes 2. showDialog then builds and shows the popup. When XPopup
 * calls onCreate, the code binds the layout, fills in the amount, picks the icon and title from
 * the type, wires the two buttons and loads a native ad into adContainer. The user can leave only
 * through a button: continue runs the caller's callback and then dismisses, while close only
 * dismisses.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.gallalor.feed.R
import com.gallalor.feed.databinding.DialogWithdrawSucceedBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.ScreenUtils
import unnamed.getXPopupDefaultConfig

/**
 * 提现成功弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSucceedDialog private constructor(
    private val activity: Activity,
    private val money: String,
    private val type: Int,
    private val onContinueClick: () -> Unit
) : FullScreenPopupView(activity) {

    /**
     * Stays null until onCreate binds popupImplView, so views can only be reached after the popup
     * is created.
     */
    private var binding: DialogWithdrawSucceedBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_succeed

    /**
     * 弹窗初始化回调
     */
    override fun onCreate() {
        super.onCreate()
        // Moves the popup's own lifecycle registry to the created state once the base setup has
        // finished.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Everything below runs inside binding?.run, so if the bind yields null, no listeners,
        // text or ad are set.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            cancelImage.setOnClickListener { onCloseButtonClick(it) }
            confirmButton.setOnClickListener { onContinueButtonClick(it) }
            
            this.withdrawAmount.text = money
            // Only 1 and 2 are handled here; any other type keeps the icon and title defined in
            // the layout XML.
            when (type) {
                1 -> {
                    withdrawTypeIcon.setImageResource(R.mipmap.icon_zq_wx)
                    titleText.text = "微信提现"
                }
                2 -> {
                    withdrawTypeIcon.setImageResource(R.mipmap.icon_zq_zfb)
                    titleText.text = "支付宝提现"
                }
            }
            
            // 加载广告
            showAd(activity, adContainer)
        }
    }

    /**
     * 展示广告
     */
    private fun showAd(activity: Activity, adContainer: FrameLayout) {
        // A new NativeAdPresenter is built every time a popup is created.
        val presenter = com.garrilix.ad.msdk.presenter.NativeAdPresenter(activity)
        presenter.setAdConfig(1, "提现成功弹窗")
        presenter.showAd(adContainer, activity)
    }

    private fun onCloseButtonClick(view: View) {
        // Closes the popup without calling onContinueClick.
        dismiss()
    }

    /**
     * The caller's callback runs before dismiss() is called.
     */
    private fun onContinueButtonClick(view: View) {
        onContinueClick()
        dismiss()
    }

    companion object {
        /**
         * 显示支付宝提现成功弹窗
         */
        fun showZfbSucceed(mActivity: Activity, money: String, onContinueClick: () -> Unit = {}) {
            // Type 2 selects the Alipay icon and title in onCreate.
            showDialog(mActivity, money, 2, onContinueClick)
        }

        /**
         * 显示微信提现成功弹窗
         */
        fun showWxSucceed(mActivity: Activity, money: String, onContinueClick: () -> Unit = {}) {
            // Type 1 selects the WeChat icon and title in onCreate.
            showDialog(mActivity, money, 1, onContinueClick)
        }

        /**
         * Returns the shown popup, but both public callers discard it, so only the buttons can
         * close it.
         */
        private fun showDialog(activity: Activity, money: String, type: Int, onContinueClick: () -> Unit): BasePopupView {
            // Max width and height are set to the screen size so the popup can fill the screen.
            return getXPopupDefaultConfig(activity)
                .maxWidth(ScreenUtils.getScreenWidth(activity))
                .maxHeight(ScreenUtils.getScreenHeight(activity))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    WithdrawSucceedDialog(activity, money, type, onContinueClick)
                )
                .show()
        }
    }
}
