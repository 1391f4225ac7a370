/*
 * Shows a list of daily tasks, the user's gold and money totals, optional ads and a withdraw
 * finger guide, and turns taps on tasks into tab switches, rewarded ads or reward claims. onResume
 * calls requestTasks, and the makeMoneyLiveData observer fills the adapter and header from the
 * result. Task taps go through ClickProxy.onTaskItem. A claim either requests the reward directly
 * or first runs a ZFB/WX account check in WithdrawUtils. The reward result and the ad counting
 * result both lead back to requestTasks. Bind flags on the current makeMoneyLiveData value are
 * changed in place by bind results and by the WithdrawUtils loading observers, so a later pay-type
 * choice skips the rebind prompt.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallalor.feed.bean.GoldBean
import com.gallalor.feed.bean.MakeMoneyTaskBean
import com.gallalor.feed.databinding.FragmentFeedMakeMoneyBinding
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ui.adapter.DailyTaskListItemAdapter
import com.gallalor.feed.ui.dialog.DailyRewardGoldDialog
import com.gallalor.feed.ui.dialog.WithdrawFailedDialog
import com.gallalor.feed.ui.dialog.WithdrawSelectTypeDialog
import com.gallalor.feed.ui.dialog.WithdrawSucceedDialog
import com.gallalor.feed.viewmodel.MakeMoneyViewModel
import com.gallalor.withdraw.bean.VerifyBean
import com.gallalor.withdraw.utils.Type
import com.gallalor.withdraw.utils.WithdrawUtils
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.TabEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.AdDisplayHelper
import unnamed.ClickThrottle
import unnamed.StatusBarHelper
import unnamed.setViewHeight

class FeedMakeMoneyFragment : BaseDbFragment<MakeMoneyViewModel, FragmentFeedMakeMoneyBinding>() {
    /**
     * Lives on the fragment instance, not the view, so once the first task data has set up ads, a
     * recreated view does not show them again.
     */
    private var adShown = false

    /**
     * Like adShown: the finger guide's visibility is decided only from the first task data this
     * fragment instance receives.
     */
    private var guideShown = false

    /**
     * One ClickProxy serves both the data binding's clickHandler and the adapter's item callback.
     */
    private val proxyClick by lazy { ClickProxy() }

    /**
     * Item taps are passed to onTaskItem by reference, so they get the same throttle, validity and
     * null checks as every other tap.
     */
    private val mAdapter by lazy {
        DailyTaskListItemAdapter(proxyClick::onTaskItem)
    }

    /**
     * Tasks with type 2 claim at once with an empty pay type. Any other type first lets the user
     * pick ZFB (pay type "2") or WX (pay type "1"), and the reward is requested only after
     * WithdrawUtils reports code 0.
     */
    private fun handleObtainTaskRewards(bean: MakeMoneyTaskBean) {
        if (bean.type == 2) {
            mViewModel.requestDailyTaskRewards(bean.rule_id.toString(), "")
        } else {
            // Verifies/binds the chosen account, then claims the reward with the matching pay type
            val withdrawTask: (
                type: Type,
                payType: String,
                shouldRebind: Boolean
            ) -> Unit =
                { type, payType, shouldRebind ->
                    WithdrawUtils.checkWithdraw(
                        mActivity,
                        VerifyBean(
                            type,
                            mViewModel.makeMoneyLiveData.value?.bind_zfb == true,
                            mViewModel.makeMoneyLiveData.value?.bind_wx == true,
                            bean.tixianxingwei?.is_verify_phone == 1,
                            bean.tixianxingwei?.is_verify_captcha == true,
                            shouldRebind,
                            bean.tixianxingwei?.verify_mode,
                            bean.tixianxingwei?.captcha_id
                        )
                    ) {
                        // -7 and -8 record a new ZFB or WX bind, and 0 claims the reward with the
                        // chosen pay type. The other listed codes only show a toast, and codes not
                        // listed do nothing.
                        when (it.code) {
                            -7 -> {
                                ToastHelper.showToast("绑定成功")
                                // Changes the current value in place without posting it, so
                                // observers are not notified. Only later reads of the flag see it,
                                // and if the value is null nothing is recorded.
                                mViewModel.makeMoneyLiveData.value?.bind_zfb = true
                            }

                            -1, -2 -> ToastHelper.showToast("绑定失败")
                            -1000 -> ToastHelper.showToast("发生未知错误，请稍后再试")

                            -8 -> {
                                ToastHelper.showToast("绑定成功")
                                mViewModel.makeMoneyLiveData.value?.bind_wx = true
                            }

                            -6 -> ToastHelper.showToast("微信未安装，请安装后重试")

                            0 -> {
                                mViewModel.requestDailyTaskRewards(bean.rule_id.toString(), payType)
                            }
                        }
                    }
                }

            // If the chosen account is already bound, the check runs with shouldRebind false.
            // Otherwise the failure dialog is shown first, and its callback runs the check with
            // shouldRebind true.
            WithdrawSelectTypeDialog.showSelectType(
                mActivity,
                onZfbWithdrawClick = {
                    if (mViewModel.makeMoneyLiveData.value?.bind_zfb == true) {
                        withdrawTask(Type.ZFB, "2", false)
                    } else {
                        WithdrawFailedDialog.showZfbFailed(mActivity, "") {
                            withdrawTask(Type.ZFB, "2", true)
                        }
                    }
                },
                onWxWithdrawClick = {
                    if (mViewModel.makeMoneyLiveData.value?.bind_wx == true) {
                        withdrawTask(Type.WX, "1", false)
                    } else {
                        WithdrawFailedDialog.showWxFailed(mActivity, "") {
                            withdrawTask(Type.WX, "1", true)
                        }
                    }
                })
        }
    }

    private fun initRecyclerView() {
        mDatabind.taskRecyclerView.apply {
            layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }
    }

    /**
     * The spacer's height is set to the status bar height, read between setTranslucent and
     * restore.
     */
    private fun setupTranslucentStatusBar() {
        StatusBarHelper.setTranslucent(activity)
        mDatabind.flTranslucent.setViewHeight(StatusBarHelper.getStatusBarHeight(activity))
        StatusBarHelper.restore(activity)
    }

    /**
     * Only a verified reward reports the view to the server. Closing or skipping just defers to
     * the default callback, so a skipped ad is not counted. The server's answer arrives through
     * adVideoLiveData, which refreshes the task list.
     */
    private fun showRewardAd() {
        BestInterFullRewardAdPresenter.forActivity(mActivity).showRewardAd(
            mActivity,
            "每日任务激励视频",
            object : BestInterFullRewardAdPresenter.RewardAdCallback {
                override fun onRewardVerified(code: Int, message: String?) {
                    super.onRewardVerified(code, message)
                    mViewModel.requestAdVideoCounting()
                }

                override fun onRewardClosed(code: Int) {
                    super.onRewardClosed(code)
                }

                override fun skip(code: Int) {
                    super.skip(code)
                }

            }
        )
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.makeMoneyLiveData.observe(viewLifecycleOwner) { bean ->
            if (isInvalid()) return@observe
            // Holds the UI update until the fragment is resumed, so data delivered while it is
            // paused is applied on return.
            lifecycleScope.launchWhenResumed {
                mAdapter.setList(bean?.list)
                mDatabind.topTv2.text = bean?.gold.toString()
                mDatabind.topTv3.text = "≈" + bean?.money + "元"
                // Ad flags are read only from the first bean. If a later refresh returns different
                // iaap flags, the ads already shown or skipped stay as they are.
                if (!adShown) {
                    adShown = true
                    if (bean?.iaap_zq_xxl_ad == 1) {
                        mDatabind.adLay.visible()
                        AdDisplayHelper.showBanner(
                            mActivity,
                            mDatabind.adContainer,
                            "赚钱页信息流广告"
                        )
                    }

                    if (bean?.iaap_zq_xqp_ad == 1) {
                        AdDisplayHelper.loadAd(mActivity, "赚钱页插全屏广告")
                    }
                }

                if (!guideShown) {
                    guideShown = true
                    if (bean?.guide_click == 1) {
                        mDatabind.withdrawTvFingerView.visible()
                    } else {
                        mDatabind.withdrawTvFingerView.gone()
                    }
                }
            }
        }
        // Hides the ad container once its last child is removed, so an emptied banner leaves no
        // blank space.
        mDatabind.adContainer.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                if (mDatabind.adContainer.childCount <= 0) {
                    mDatabind.adContainer.gone()
                }
            }

        })
        // Any value from ad counting triggers a task refresh, so the ad task's progress and status
        // update.
        mViewModel.adVideoLiveData.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            mViewModel.requestTasks()
        }
        // Empty second → failure toast. A bean without money gets the gold dialog. Otherwise
        // payType 1 shows the ZFB success dialog and any other payType the WX one. The task list
        // is refreshed in every case so the claimed task's status changes.
        mViewModel.dailyRewardLiveData.observe(viewLifecycleOwner) { pair ->
            if (isInvalid()) return@observe
            val bean = pair.second
            if (bean == null) {
                ToastHelper.showToast("领取每日奖励失败，请稍后重试")
            } else {
                if (bean.money.isNullOrEmpty()) {
                    DailyRewardGoldDialog.show(
                        mActivity,
                        GoldBean(gold = bean.gold)
                    )
                } else {
                    if (bean.payType == 1) {
                        WithdrawSucceedDialog.showZfbSucceed(mActivity, bean.money ?: "")
                    } else {
                        WithdrawSucceedDialog.showWxSucceed(mActivity, bean.money ?: "")
                    }
                }
            }
            mViewModel.requestTasks()
        }
        // The app-wide zfbBoundLiveData is set before the validity check, so it updates even when
        // this view can no longer be touched. The local flag is set only when the view is valid.
        WithdrawUtils.aliLoading.observe(viewLifecycleOwner) {
            feedAppViewModel.zfbBoundLiveData.value = true
            if (isInvalid()) return@observe
            mViewModel.makeMoneyLiveData.value?.bind_zfb = true
        }
        // Unlike the ZFB observer, only the local bind_wx flag is set here.
        WithdrawUtils.wxLoading.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            mViewModel.makeMoneyLiveData.value?.bind_wx = true
        }
    }

    /**
     * The click handler is bound before the list is built, so binding expressions can use
     * proxyClick from the start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = proxyClick
        setupTranslucentStatusBar()
        initRecyclerView()
    }

    /**
     * Runs on every resume, so task statuses changed elsewhere, such as after switching tabs, show
     * up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.requestTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickProxy {

        fun onWithdrawPageClick() {
            // Taps less than 500 ms after the last allowed one under the same key are dropped. The
            // finger guide is hidden as soon as it is used.
            if (!ClickThrottle.isAllowed("onWithdrawPage", 500)) return
            mDatabind.withdrawTvFingerView.gone()
            navigateTo(FeedWithdrawCashFragment())
        }

        /**
         * rule_id 2 to 5 with status 0 post TabEvent(38), and rule_id 1 with status 0 plays a
         * rewarded ad. Status 1 claims the reward for any of rule_id 1 to 5. Other statuses and
         * rule_ids do nothing.
         */
        fun onTaskItem(bean: MakeMoneyTaskBean?) {
            if (!ClickThrottle.isAllowed("onTaskItem", 500)) return
            if (isInvalid()) return
            if (bean == null) return
            when (bean.rule_id) {
                5 -> {
                    if (bean.status == 0) {
                        EventBus.getDefault().post(TabEvent(38))
                    } else if (bean.status == 1) {
                        handleObtainTaskRewards(bean)
                    }
                }

                4 -> {
                    if (bean.status == 0) {
                        EventBus.getDefault().post(TabEvent(38))
                    } else if (bean.status == 1) {
                        handleObtainTaskRewards(bean)
                    }
                }

                3 -> {
                    if (bean.status == 0) {
                        EventBus.getDefault().post(TabEvent(38))
                    } else if (bean.status == 1) {
                        handleObtainTaskRewards(bean)
                    }
                }

                2 -> {
                    if (bean.status == 0) {
                        EventBus.getDefault().post(TabEvent(38))
                    } else if (bean.status == 1) {
                        handleObtainTaskRewards(bean)
                    }
                }

                1 -> {
                    if (bean.status == 0) {
                        showRewardAd()
                    } else if (bean.status == 1) {
                        handleObtainTaskRewards(bean)
                    }
                }
            }
        }

    }
}
