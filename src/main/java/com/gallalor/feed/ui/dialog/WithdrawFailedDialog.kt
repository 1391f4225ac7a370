/*
 * Shows a full-screen popup saying a withdrawal failed because the WeChat or Alipay account is not
 * bound, with the amount, a bind button, a cancel button and an ad. The two public entry points
 * pass a type code and the bind callback to showPopup(), which builds and shows the
 * non-dismissible popup. onCreate() then binds the layout and fills the icon, message and amount
 * from those values. Tapping bind runs the callback and then closes the popup, while cancel only
 * closes it.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.gallalor.feed.R
import com.gallalor.feed.databinding.DialogWithdrawFailedBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import unnamed.Callback0
import unnamed.PopupHelper
import unnamed.ScreenUtils

/**
 * @Description 提现失败弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawFailedDialog private constructor(
    private val activity: Activity,
    private val money: String,
    private val type: Int,
    private val onBindClick: Callback0<Unit>,
) : FullScreenPopupView(activity) {

    /**
     * Set in onCreate(); if bind() returns null, nothing in the popup is wired or filled.
     */
    private var binding: DialogWithdrawFailedBinding? = null

    /**
     * Type 1 means WeChat and 2 means Alipay. showPopup is private, so only these two values ever
     * reach onCreate().
     */
    companion object {
        /**
         * 微信绑定弹窗
         * @param mActivity Activity
         * @param money 提现金额
         * @param onBindClick 点击绑定回调
         */
        fun showWxFailed(mActivity: Activity, money: String, onBindClick: Callback0<Unit>) {
            // The type code must match the 1 branch in onCreate(), which sets the WeChat icon and
            // message.
            showPopup(mActivity, money, 1, onBindClick)
        }

        /**
         * 支付宝绑定弹窗
         * @param mActivity Activity
         * @param money 提现金额
         * @param onBindClick 点击绑定回调
         */
        fun showZfbFailed(mActivity: Activity, money: String, onBindClick: Callback0<Unit>) {
            // The type code must match the 2 branch in onCreate(), which sets the Alipay icon and
            // message.
            showPopup(mActivity, money, 2, onBindClick)
        }

        private fun showPopup(
            activity: Activity,
            money: String,
            type: Int,
            onBindClick: Callback0<Unit>
        ): BasePopupView {
            // Back press, outside taps and drag are off, so the popup closes only through the
            // cancel or bind button.
            val builder = PopupHelper.createBuilder(activity)
            builder.maxWidth(ScreenUtils.getScreenWidth(activity))
            builder.maxHeight(ScreenUtils.getScreenHeight(activity))
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.enableDrag(false)
            builder.autoOpenSoftInput(false)
            val popupView = WithdrawFailedDialog(activity, money, type, onBindClick)
            builder.asCustom(popupView)
            return popupView.show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_withdraw_failed

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding = DataBindingUtil.bind<DialogWithdrawFailedBinding>(popupImplView)
        binding?.let {
            it.cancelButton.setOnClickListener(this::onCloseClick)
            it.bindButton.setOnClickListener(this::onConfirmClick)
            it.withdrawAmount.text = money
            // A blank amount such as "" or "  " hides the whole amount group instead of showing an
            // empty value.
            it.moneyGroup.visibleOrGone(money.isNotBlank())
            when (type) {
                1 -> {
                    it.withdrawTypeIcon.setImageResource(R.mipmap.icon_zq_wx)
                    it.tipFailedMsg.text = "您还未绑定微信，需要绑定微信才能成功提现哦"
                }

                2 -> {
                    it.withdrawTypeIcon.setImageResource(R.mipmap.icon_zq_zfb)
                    it.tipFailedMsg.text = "您还未绑定支付宝，需要绑定支付宝才能成功提现哦"
                }
            }
            val adFrameLayout = it.adContainer
            showAd(activity, adFrameLayout)
        }
    }

    private fun showAd(activity: Activity, adFrameLayout: FrameLayout) {
        // The presenter comes from AdPresenter.get(activity) and is configured before show() puts
        // the ad into the layout's adContainer.
        var adPresenter = AdPresenter.get(activity)
        adPresenter.setConfig(true, "提现失败弹窗", "")
        adPresenter.show(activity, adFrameLayout)
    }


    /**
     * Closes without calling onBindClick.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // 执行点击绑定回调
        onBindClick.invoke()
        // Runs after the callback, so an exception thrown by onBindClick leaves the popup open.
        dismiss()
    }
}
