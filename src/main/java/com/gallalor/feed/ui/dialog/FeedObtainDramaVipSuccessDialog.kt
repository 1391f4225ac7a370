/*
 * Shows the success popup after an ad privilege was granted, with the granted amount in the title
 * and a feed ad below. When the bean's next value is null or empty, the main button only closes
 * the popup. Otherwise it offers another rewarded video, whose reward requests the privilege with
 * argument "2". A non-null result opens a fresh instance of this same dialog with the new bean and
 * dismisses the current one. Repeated claims therefore chain one popup after another until next is
 * empty, while a null result only shows a failure toast.
 */
package com.gallalor.feed.ui.dialog

import android.app.Activity
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gallalor.feed.R
import com.gallalor.feed.bean.AdPrivilegeBean
import com.gallalor.feed.databinding.DialogFeedObtainDramaVipBinding
import com.gallalor.feed.viewmodel.AdPrivilegeViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle
import unnamed.PopupHelper
import unnamed.ScreenUtils

/**
 * @Description描述 广告特权 领取成功弹窗
 */
class FeedObtainDramaVipSuccessDialog(
    private val mActivity: Activity,
    private val adPrivilegeBean: AdPrivilegeBean
) : LifecycleFullDialog(mActivity) {

    private var binding: DialogFeedObtainDramaVipBinding? = null
    /**
     * Each chained popup gets and observes its own ViewModel instance, scoped through
     * ViewModelProvider(this).
     */
    private var viewModel: AdPrivilegeViewModel =
        ViewModelProvider(this).get(AdPrivilegeViewModel::class.java)

    companion object {
        // Back press, outside touch and drag are disabled, so only the buttons or a privilege
        // result close the popup.
        fun show(mActivity: Activity, adPrivilegeBean: AdPrivilegeBean): BasePopupView {

            return PopupHelper.createBuilder(mActivity)
                .maxWidth(ScreenUtils.getScreenWidth(mActivity))
                .maxHeight(ScreenUtils.getScreenHeight(mActivity))
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(FeedObtainDramaVipSuccessDialog(mActivity, adPrivilegeBean))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_feed_obtain_drama_vip

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            cancelTv.setOnClickListener { dismiss() }

            // No next value means there is no further step. The cancel button and description row
            // are hidden, and the renamed button only dismisses.
            if (adPrivilegeBean.next.isNullOrEmpty()) {
                titleTv.text = "恭喜获得" + adPrivilegeBean.current + "免广告\n看剧特权"
                vipTv.text = "我知道了"
                cancelTv.gone()
                descLay.gone()
                vipTv.setOnClickListener {
                    if (!ClickThrottle.canClick("obtain_drama_vip", 500)) {
                        return@setOnClickListener
                    }
                    dismiss()
                }
            } else {
                titleTv.text = "恭喜获得" + adPrivilegeBean.current + "免广告\n看剧特权"
                vipTv.text = "再看一个获取" + adPrivilegeBean.next + "免广告特权"
                // Visibility is set in both branches, so the result does not depend on the
                // layout's defaults.
                cancelTv.visible()
                descLay.visible()
                vipTv.setOnClickListener {
                    if (!ClickThrottle.canClick("obtain_drama_vip", 500)) {
                        return@setOnClickListener
                    }
                    showRewardAdForMore()
                }
            }

            loadAdInto(mActivity, adContainer)

            viewModel.adPrivilegeLiveData.observe(this@FeedObtainDramaVipSuccessDialog) {
                // Ignores results that arrive after this popup has closed.
                if (isDismiss()) {
                    return@observe
                }
                if (it == null) {
                    ToastHelper.showToast("领取失败，请稍后重试")
                } else {
                    // Replaces this popup with a new one built from the returned bean. The new
                    // popup decides again from its own next value whether to offer another claim.
                    FeedObtainDramaVipSuccessDialog.show(mActivity, it)
                    dismiss()
                }
            }
        }
    }

    private fun showRewardAdForMore() {
        // Does nothing if the popup was already closed.
        if (isDismiss()) {
            return
        }
        BestInterFullRewardAdPresenter.getInstance(mActivity)
            .showAd(mActivity, "广告特权再领弹窗激励视频", object : BestInterFullRewardAdPresenter.RewardAdCallback {
                override fun onRewarded(code: Int, msg: String?) {
                    super.onRewarded(code, msg)
                    // Uses argument "2", unlike the "1" sent from FeedObtainDramaVipDialog.
                    viewModel.requestAdPrivilege("2")
                }
            })
    }

    private fun loadAdInto(activity: Activity, layout: FrameLayout) {
        val ad = FeedAdPresenter(activity)
        // Uses a scene name distinct from the first dialog's, with the same first argument 1.
        ad.setScene(1, "广告特权再领弹窗")
        ad.loadAd(layout, activity)
    }
}
