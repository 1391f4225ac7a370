/*
 * Shows a full-screen popup announcing the gold just earned as "+amount", with a feed ad loaded
 * into its ad container. The user can close it only with the confirm button, which runs the
 * caller's callback and then dismisses the popup. The callback is optional and does nothing by
 * default.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.gallalor.feed.R
import com.gallalor.feed.bean.GoldBean
import com.gallalor.feed.databinding.DialogDailyRewardGoldBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.PopupHelper
import unnamed.ScreenUtils

@SuppressLint("ViewConstructor")
class DailyRewardGoldDialog(
    private val mActivity: Activity,
    private val bean: GoldBean,
    private val onRewardConfirm: () -> Unit
) : FullScreenPopupView(mActivity) {
    private var binding: DialogDailyRewardGoldBinding? = null

    companion object {

        /**
         * The back key and outside taps are both disabled, so onConfirmClick is the only way the
         * user can close the popup.
         */
        fun show(
            mActivity: Activity,
            bean: GoldBean,
            onRewardConfirm: () -> Unit = {}
        ): BasePopupView {
            val builder = PopupHelper.createBuilder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.enableDrag(false)
            builder.autoOpenSoftInput(false)
            val view = DailyRewardGoldDialog(mActivity, bean, onRewardConfirm)
            builder.asCustom(view)
            view.show()
            return view
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_daily_reward_gold
    }


    /**
     * The callback runs before dismiss, the reverse of ClearSearchHistoryDialog, so it still
     * executes while this popup is on screen.
     */
    private fun onConfirmClick(view: View?) {
        onRewardConfirm.invoke()
        dismiss()
    }

    private fun showAdInContainer(activity: Activity, layout: FrameLayout) {
        val feedAdPresenter = FeedAdPresenter(activity).also { presenter ->
            presenter.setScene(1, "领取金币弹窗")
        }
        feedAdPresenter.showAd(layout, activity)
    }


    override fun onCreate() {
        super.onCreate()
        // Moves the popup's lifecycle registry to CREATED before the view binding is set up.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            confirmButton.setOnClickListener {
                onConfirmClick(it)
            }
            goldAddText.text = "+${bean.gold}"

            //加载信息流广告
            showAdInContainer(mActivity, adContainer)
        }
    }
}
