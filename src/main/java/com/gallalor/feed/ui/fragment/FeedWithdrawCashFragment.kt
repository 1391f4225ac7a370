/*
 * Shows a cash-withdrawal screen with two pay types. The user toggles between them, picks an
 * amount from a grid, and submits it. The ViewModel's withdrawTypeText, firstPage and secondPage
 * LiveData drive refreshPayViews, which fills the grid for the active type and preselects its
 * first entry. The adapter's bean field holds the current selection, and the withdraw, reward-ad
 * and click handlers all read it. A withdrawal may first need an account-binding check or a reward
 * video, and every successful result reloads the list for the current type.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.databinding.FragmentFeedWithdrawCashBinding
import com.gallalor.feed.ext.openUrlFromFragment
import com.gallalor.feed.ui.adapter.WithdrawListItemAdapter
import com.gallalor.feed.ui.dialog.WithdrawFailedDialog
import com.gallalor.feed.ui.dialog.WithdrawSucceedDialog
import com.gallalor.feed.ui.dialog.WithdrawTaskDialog
import com.gallalor.feed.viewmodel.WithdrawCashViewModel
import com.gallalor.withdraw.bean.VerifyBean
import com.gallalor.withdraw.utils.Type
import com.gallalor.withdraw.utils.WithdrawUtils
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.ClickThrottle
import unnamed.StatusBarUtils
import unnamed.setViewHeight

/**
 * Screen for the withdrawal flow; ProxyClick is bound into the layout so that its methods handle
 * the view clicks.
 */
class FeedWithdrawCashFragment : BaseDbFragment<WithdrawCashViewModel, FragmentFeedWithdrawCashBinding>() {

    /**
     * Grid adapter whose bean property is the selected item; onWithdrawClick, doWithdraw and
     * showRewardAd all act on that bean.
     */
    private val mAdapter: WithdrawListItemAdapter  by lazy { WithdrawListItemAdapter() }

    override fun createObserver() {
        super.createObserver()

        mViewModel.loadingChange.showDialog.observeInFragment(this) {
            if (isStateInvalid()) return@observeInFragment
            showLoading(it)
        }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            if (isStateInvalid()) return@observeInFragment
            if (it) {
                dismissLoading()
            }
        }
        // Switching type loads data only when the page that type displays is still null; otherwise
        // the cached page is redrawn. firstPayType displays secondPage, so it tests secondPage,
        // and secondPayType tests firstPage.
        mViewModel.withdrawTypeText.observe(viewLifecycleOwner) {
            if (isStateInvalid()) return@observe
            if (it == WithdrawCashViewModel.firstPayType) {
                if (mViewModel.secondPage.value == null) {
                    mViewModel.loadWithdrawList(WithdrawCashViewModel.firstPayType)
                } else {
                    refreshPayViews()
                }
            } else if (it == WithdrawCashViewModel.secondPayType) {
                if (mViewModel.firstPage.value == null) {
                    mViewModel.loadWithdrawList(WithdrawCashViewModel.secondPayType)
                } else {
                    refreshPayViews()
                }
            }
        }

        // Either page arriving redraws the views, and refreshPayViews decides from the active type
        // which page to show.
        mViewModel.firstPage.observe(viewLifecycleOwner) {
            if (isStateInvalid()) return@observe
            refreshPayViews()
        }

        mViewModel.secondPage.observe(viewLifecycleOwner) {
            if (isStateInvalid()) return@observe
            refreshPayViews()
        }

        // A true result after a reward ad reloads the current type's list, so refreshed video
        // counts reach the selected item.
        mViewModel.adWithdrawResult.observe(this) {
            if (isStateInvalid()) return@observe
            if (it) {
                val withdrawTypeText = mViewModel.withdrawTypeText.value
                if (withdrawTypeText != null) {
                    mViewModel.loadWithdrawList(withdrawTypeText)
                }
            }
        }

        // After a withdrawal returns, the list is reloaded and a success dialog matching the
        // active type shows the returned money.
        mViewModel.withdrawResult.observe(this) {
            if (isStateInvalid()) return@observe
            mViewModel.loadWithdrawList(mViewModel.withdrawTypeText.value.toString())
            if (mViewModel.withdrawTypeText.value == WithdrawCashViewModel.firstPayType) {
                WithdrawSucceedDialog.showWxSucceed(mActivity, it.money.toString())
            } else if (mViewModel.withdrawTypeText.value == WithdrawCashViewModel.secondPayType) {
                WithdrawSucceedDialog.showZfbSucceed(mActivity, it.money.toString())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxyClick = ProxyClick()
        mDatabind.viewModel = mViewModel

        initStatusBarPadding()

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets up a three-column vertical grid. Tapping an item moves the selection there and redraws
     * only the old and new cells.
     */
    private fun setupRecyclerView() {
        val recycleView = mDatabind.rvWithdraw
        val layoutManager = GridLayoutManager(recycleView.context, 3).apply { orientation = RecyclerView.VERTICAL }
        recycleView.layoutManager = layoutManager
        recycleView.adapter = mAdapter
        // The previous index is looked up before the change takes effect. If the same item is
        // tapped again, both indices match and that one cell is simply redrawn twice.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val previousBean = mAdapter.bean
            val clickedBean = mAdapter.data[position]
            mAdapter.bean = clickedBean
            val previousIndex = mAdapter.data.indexOf(previousBean)
            // indexOf returns -1 when nothing was selected or the old bean has left the list; that
            // case is skipped.
            if (previousIndex != -1) {
                mAdapter.notifyItemChanged(previousIndex)
            }
            val clickedIndex = mAdapter.data.indexOf(clickedBean)
            if (clickedIndex != -1) {
                mAdapter.notifyItemChanged(clickedIndex)
            }
        }
    }

    /**
     * Sizes flTranslucent to the status bar height reported by StatusBarUtils, so the content sits
     * below the bar.
     */
    private fun initStatusBarPadding() {
        StatusBarUtils.hide(activity)
        val flTranslucent = mDatabind.flTranslucent
        flTranslucent.setViewHeight(StatusBarUtils.height(activity))
        StatusBarUtils.show(activity)
    }

    /**
     * Sets the label and icons for the active type, then swaps in that type's list. The selection
     * resets to the first item on every refresh, and an empty or missing list leaves bean null, so
     * the withdraw button does nothing. A type matching neither constant leaves the views
     * unchanged.
     */
    private fun refreshPayViews() {
        when (mViewModel.withdrawTypeText.value) {
            WithdrawCashViewModel.firstPayType -> {
                mDatabind.selectWithdrawTv.text ="微信提现"
                mDatabind.selectWithdrawTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zq_wx, 0, 0, 0)
                mDatabind.tvChangeType.text = "切换支付宝"
                mDatabind.tvChangeType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zq_zfb, 0)
                val withdrawPageBean = mViewModel.secondPage.value
                val weixinlist = withdrawPageBean?.withdraw_list?.toMutableList() ?: emptyList()
                if (weixinlist.isNotEmpty()) {
                    mAdapter.bean = weixinlist[0]
                } else {
                    mAdapter.bean = null
                }
                mAdapter.setList(weixinlist)
            }
            WithdrawCashViewModel.secondPayType -> {
                mDatabind.selectWithdrawTv.text ="支付宝提现"
                mDatabind.selectWithdrawTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zq_zfb, 0, 0, 0)
                mDatabind.tvChangeType.text = "切换微信"
                mDatabind.tvChangeType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zq_wx, 0)
                val withdrawPageBean = mViewModel.firstPage.value
                val zfblist = withdrawPageBean?.withdraw_list?.toMutableList() ?: emptyList()
                if (zfblist.isNotEmpty()) {
                    mAdapter.bean = zfblist[0]
                } else {
                    mAdapter.bean = null
                }
                mAdapter.setList(zfblist)
            }
        }
    }

    /**
     * Runs only when an item is selected. withdrawAction builds a VerifyBean from the bind flags
     * on both pages and from the item's verification fields, then passes it to
     * WithdrawUtils.checkWithdraw.
     */
    private fun doWithdraw() {
        mAdapter.bean?.let {
            val withdrawAction: (ePayType: Type, isrefreshWithdraw: Boolean) -> Unit = { ePayType, isrefreshWithdraw ->
                //绑定微信/支付宝
                val verifyBean = VerifyBean(ePayType,
                    mViewModel.firstPage.value?.bind_zfb ?: false,
                    mViewModel.secondPage.value?.bind_wx ?: false,
                    it.is_verify_phone,
                    it.is_verify_captcha == true,
                    isrefreshWithdraw,
                    it.verify_mode,
                    it.captcha_id)
                WithdrawUtils.checkWithdraw(mActivity, verifyBean) { code ->
                    when (code.code) {
                        -1000 -> ToastHelper.show("发生未知错误，请稍后再试")
                        -8 -> {
                            // Code -8 marks secondPage as bound in memory, so the next attempt
                            // skips the failed-binding dialog.
                            mViewModel.secondPage.value?.bind_wx = true
                            ToastHelper.show("绑定成功")
                        }
                        -7 -> {
                            // Code -7 does the same for firstPage's bind_zfb.
                            mViewModel.firstPage.value?.bind_zfb = true
                            ToastHelper.show("绑定成功")
                        }
                        -6 -> ToastHelper.show("微信未安装，请安装后重试")
                        -2 -> ToastHelper.show("绑定失败")
                        -1 -> {
                            ToastHelper.show("绑定失败")
                        }
                        // Code 0 is the only path that submits a withdrawal. Codes not listed in
                        // the when are ignored without feedback.
                        0 -> {
                            //提现金额校验
                            val pageBean = if (ePayType == Type.WX) mViewModel.secondPage.value else mViewModel.firstPage.value
                            // Values that are missing or cannot be parsed count as 0. For example,
                            // a page money of "5.0" against an item money of "10" gives 5 < 10, so
                            // the user sees the insufficient-balance toast.
                            if ((pageBean?.money?.toFloatOrNull() ?: 0F) < (it.money?.toFloatOrNull() ?: 0F)) {
                                ToastHelper.show("余额不足")
                                return@checkWithdraw
                            }
                            // The attempt goes ahead if withdrawals remain today or the item is
                            // flagged is_big; otherwise the out-of-attempts toast is shown.
                            if ((it.withdrawNum > 0 || it.is_big)) {
                                //可提现
                            } else {
                                ToastHelper.show("今日提现次数已用完，请明日再来")
                                return@checkWithdraw
                            }

                            // The list is reloaded before the withdraw request is sent, using the
                            // item's type, the active pay type and its money ("" when null).
                            mViewModel.loadWithdrawList(mViewModel.withdrawTypeText.value.toString())
                            //不同支付选择
                            mViewModel.withdraw(it.type.toString(), mViewModel.withdrawTypeText.value.toString(), it.money ?: "")
                        }
                    }

                }
            }

            // With an account already bound, the check runs directly with isrefreshWithdraw false.
            // Without one, the failed dialog's callback runs it with true.
            if (mViewModel.withdrawTypeText.value == WithdrawCashViewModel.firstPayType) {
                //零钱
                if (mViewModel.secondPage.value?.bind_wx == true) {
                    withdrawAction(Type.WX, false)
                } else {
                    WithdrawFailedDialog.showWxFailed(mActivity, it.money ?: "") {
                        withdrawAction(Type.WX, true)
                    }
                }
            } else if (mViewModel.withdrawTypeText.value == WithdrawCashViewModel.secondPayType) {
                //支付宝
                if (mViewModel.firstPage.value?.bind_zfb == true) {
                    withdrawAction(Type.ZFB, false)
                } else {
                    WithdrawFailedDialog.showZfbFailed(mActivity, it.money ?: "") {
                        withdrawAction(Type.ZFB, true)
                    }
                }
            }
        }
    }

    /**
     * Shows a rewarded video. Only onReward passes the selected item's money to withdrawAd, whose
     * result comes back through adWithdrawResult.
     */
    private fun showRewardAd() {
        BestInterFullRewardAdPresenter.create(mActivity).show(mActivity, "提现任务激励视频", object : BestInterFullRewardAdPresenter.RewardAdCallback {
            override fun onReward(type: Int, source: String?) {
                super.onReward(type, source)
                // The bean is read when the reward fires, so a selection changed while the ad
                // played is the one credited.
                mAdapter.bean?.let {
                    it.money?.let { money ->
                        mViewModel.withdrawAd(money)
                    }
                }
            }
        })
    }

    /**
     * Click handlers bound to the layout through mDatabind.proxyClick.
     */
    inner class ProxyClick {
        fun onBackClick() {
            mActivity.finish()
        }

        fun onWithdrawClick() {
            mAdapter.bean?.let {
                // Items whose is_flow is not 1 ignore the withdraw click.
                if (it.is_flow == 1) {
                    if (it.is_big){
                        doWithdraw()
                    } else if (it.complete_video >= it.need_video) {
                        doWithdraw()
                    } else {
                        WithdrawTaskDialog.show(mActivity, it.complete_video.toString(), it.need_video.toString(), {
                            showRewardAd()
                        })
                    }
                }
            }
        }

        /**
         * Setting the value fires the withdrawTypeText observer, which loads or redraws the list.
         * Any value other than firstPayType, including null, switches to firstPayType.
         */
        fun onChangeClick() {
            // Taps within 500 ms under the same key are dropped; each handler uses its own key.
            if (!ClickThrottle.check("onChangeWithdraw", 500)) return
            if (mViewModel.withdrawTypeText.value == WithdrawCashViewModel.firstPayType) {
                mViewModel.withdrawTypeText.value = WithdrawCashViewModel.secondPayType
            } else {
                mViewModel.withdrawTypeText.value = WithdrawCashViewModel.firstPayType
            }
        }

        /**
         * Opens the rule URL, or an empty string when none is loaded, inside the app's web view.
         */
        fun onRuleClick() {
            if (!ClickThrottle.check("onWithdrawRule", 500)) return
            openUrlFromFragment(this@FeedWithdrawCashFragment, mViewModel.ruleUrl.value ?: "", "提现规则")
        }

        /**
         * Pushes the withdrawal record screen.
         */
        fun onRecordClick() {
            if (!ClickThrottle.check("onWithdrawRecord", 500)) return
            startFragment(FeedWithdrawRecordFragment())
        }
    }
}
