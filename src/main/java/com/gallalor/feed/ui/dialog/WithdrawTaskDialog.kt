/*
 * Shows a full-screen popup with a task's progress as "done/count", built with XPopup. Back press
 * closes it, but outside touches and drags do not. show builds the popup. onCreate binds the
 * layout, calls onAllDone if the two counts match, and fills the counter text and progress bar. It
 * then loads an ad through AdPresenter.getInstance. The confirm button runs the caller's callback
 * and then dismisses.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.gallalor.feed.R
import com.gallalor.feed.databinding.DialogWithdrawTaskUndoneBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.ScreenUtils
import unnamed.getXPopupDefaultConfig

/**
 * 提现任务弹窗（任务进度任务）
 */
@SuppressLint("ViewConstructor")
class WithdrawTaskDialog private constructor(
    private val activity: Activity,
    private val done: String,
    private val count: String,
    private val onConfirmClick: () -> Unit,
    private val onAllDone: () -> Unit
) : FullScreenPopupView(activity) {

    private var binding: DialogWithdrawTaskUndoneBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_task_undone

    /**
     * 弹窗初始化回调
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            confirmButton.setOnClickListener { onConfirmButtonClick(it) }
            
            // The check compares strings, not numbers, so "03" and "3" do not count as done. The
            // callback fires during onCreate, before the views are filled in.
            if (done == count) {
                onAllDone()
            }
            
            this.taskDoneCountText.text = done
            this.taskCountText.text = "/$count"
            // Both strings must parse as decimal integers, or toInt throws. For example, done "2"
            // and count "5" show "2/5" with the bar at 2 of 5.
            this.taskProgressBar.max = count.toInt()
            this.taskProgressBar.progress = done.toInt()
            
            // 加载广告
            showAd(activity, adContainer)
        }
    }

    /**
     * 展示广告
     */
    private fun showAd(activity: Activity, adContainer: FrameLayout) {
        // The presenter comes from getInstance instead of being built fresh, as it is in the
        // success dialog.
        val presenter = com.garrilix.ad.msdk.presenter.AdPresenter.getInstance(activity)
        presenter.setAdConfig(true, "提现任务弹窗", "")
        presenter.showAd(activity, adContainer)
    }

    /**
     * The caller's callback runs before dismiss() is called.
     */
    private fun onConfirmButtonClick(view: View) {
        onConfirmClick()
        // This is the only close path that runs onConfirmClick.
        dismiss()
    }

    companion object {
        /**
         * Both callbacks default to no-ops. The shown popup is returned to the caller.
         */
        fun show(mActivity: Activity, done: String, count: String, onConfirmClick: () -> Unit = {}, onAllDone: () -> Unit = {}): BasePopupView {
            return getXPopupDefaultConfig(mActivity)
                .maxWidth(ScreenUtils.getScreenWidth(mActivity))
                .maxHeight(ScreenUtils.getScreenHeight(mActivity))
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    WithdrawTaskDialog(mActivity, done, count, onConfirmClick, onAllDone)
                )
                .show()
        }
    }
}
