/*
 * Shows a full-screen popup where the user picks Alipay or WeChat as the withdrawal method, with a
 * close icon and a feed ad. showSelectType() and show() both build the non-dismissible popup and
 * take the Alipay callback first and the WeChat callback second. onCreate() binds the layout,
 * wires the three taps and loads the ad. Picking a method runs its callback and then closes the
 * popup, while the close icon only closes it.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.gallalor.feed.R
import com.gallalor.feed.databinding.DialogWithdrawTypeSelectBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.Callback0
import unnamed.PopupHelper
import unnamed.ScreenUtils

/**
 * @Description 提现方式选择弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectTypeDialog private constructor(
    private val activity: Activity,
    private val onZfbSelected: Callback0<Unit>,
    private val onWxSelected: Callback0<Unit>,
) : FullScreenPopupView(activity) {

    companion object {
        /**
         * Passes the callbacks on in the same order; because both have the same type, swapping the
         * arguments would silently swap which action each option triggers.
         */
        fun showSelectType(mActivity: Activity, onZfbWithdrawClick: Callback0<Unit>, onWxWithdrawClick: Callback0<Unit>) = show(mActivity, onZfbWithdrawClick, onWxWithdrawClick)

        fun show(
            mActivity: Activity,
            onZfbSelected: Callback0<Unit>,
            onWxSelected: Callback0<Unit>
        ): BasePopupView {
            val builder = PopupHelper.createBuilder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            // With back press, outside taps and drag off, one of the three tap handlers is the
            // only way to close the popup.
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.enableDrag(false)
            builder.autoOpenSoftInput(false)
            val popupView = WithdrawSelectTypeDialog(mActivity, onZfbSelected, onWxSelected)
            builder.asCustom(popupView)
            return popupView.show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_withdraw_type_select

    /**
     * Null until onCreate(); if bind() gives null, no taps are wired and no ad is loaded.
     */
    private var binding: DialogWithdrawTypeSelectBinding? = null

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding = DataBindingUtil.bind<DialogWithdrawTypeSelectBinding>(popupImplView)
        binding?.let {
            it.cancelIv.setOnClickListener(this::onCloseClick)
            it.typeZfbWithdraw.setOnClickListener(this::onZfbClick)
            it.typeWxWithdraw.setOnClickListener(this::onWxClick)
            val adFrameLayout = it.adContainer
            showAd(activity, adFrameLayout)
        }
    }
    
    private fun showAd(activity: Activity, adFrameLayout: FrameLayout) {
        // Each popup makes its own presenter, which loads an ad into adContainer.
        var feedAdPresenter = FeedAdPresenter(activity)
        feedAdPresenter.setPageName(1, "提现方式选择弹窗")
        feedAdPresenter.loadAd(adFrameLayout, activity)
    }

    private fun onWxClick(view: View) {
        // The callback runs before dismiss(), so an exception from it skips dismiss().
        onWxSelected.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // Closes without invoking either callback.
        dismiss()
    }

    private fun onZfbClick(view: View) {
        // As with the WeChat option, dismiss() is only reached if onZfbSelected returns normally.
        onZfbSelected.invoke()
        dismiss()
    }
}
