/*
 * Shows a withdrawal record list with pull-to-refresh, load-more, three money figures and a feed
 * ad, all driven by WithdrawRecordViewModel. initView binds a ClickProxy and the view model into
 * the layout and wires refresh to reset() and load-more to loadMore(). initData starts the first
 * load and shows the ad. The recordList and noMoreData observers both finish whichever refresh or
 * load-more is in progress and resubmit recordList.value to the adapter. Three other LiveData fill
 * the balance, earned and total text views.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallalor.feed.databinding.FragmentFeedWithdrawRecordBinding
import com.gallalor.feed.ext.openUrlFromFragment
import com.gallalor.feed.ui.adapter.WithdrawRecordListItemAdapter
import com.gallalor.feed.viewmodel.WithdrawRecordViewModel
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.event.HomeTopEvent
import com.garrilix.common.event.TabEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import org.greenrobot.eventbus.EventBus
import unnamed.ClickThrottle
import unnamed.StatusBarUtil
import unnamed.setViewHeight

class FeedWithdrawRecordFragment :
    BaseDbFragment<WithdrawRecordViewModel, FragmentFeedWithdrawRecordBinding>() {
    private val mAdapter by lazy { WithdrawRecordListItemAdapter() }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment remains.
        mViewModel.recordList.observe(this@FeedWithdrawRecordFragment.viewLifecycleOwner) {
            if(isFragmentDestroyed()) return@observe
            // Whichever action is in progress is finished here, and an empty result counts as
            // failure. The toast shows only after a successful pull-to-refresh.
            if(mDatabind.refreshLayout.isRefreshing) {
                mDatabind.refreshLayout.finishRefresh(!it.isEmpty())
                if(!it.isEmpty()) ToastHelper.showToast("刷新成功")
            }else{
                mDatabind.refreshLayout.finishLoadMore(!it.isEmpty())
            }
            // The list is read back from recordList.value rather than the emitted value, falling
            // back to an empty list when null.
            mAdapter.setList(mViewModel.recordList.value ?: listOf())
            mAdapter.notifyDataSetChanged()
            // Refresh is turned back on after every delivery, whatever its result.
            mDatabind.refreshLayout.setEnableRefresh(true)
            // An empty delivery sets the view model's isEmpty to true, and any non-empty one sets
            // it to false.
            mViewModel.isEmpty.value = it.isEmpty()
        }
        mViewModel.noMoreData.observe(this@FeedWithdrawRecordFragment.viewLifecycleOwner) {
            handleLoadState(it)
        }
        mViewModel.moneyValue.observe(this@FeedWithdrawRecordFragment.viewLifecycleOwner) {
            setEstimatedMoneyValue(it)
        }
        mViewModel.goldValue.observe(this@FeedWithdrawRecordFragment.viewLifecycleOwner) {
            setTodayMoneyValue(it)
        }
        mViewModel.cumulativeMoney.observe(this@FeedWithdrawRecordFragment.viewLifecycleOwner) {
            setTotalMoneyValue(it)
        }
    }

    private fun setEstimatedMoneyValue(value: String?) {
        if(isFragmentDestroyed()) return
        // For example, a value of "12.5" displays as "≈12.5元".
        mDatabind.tvWithdrawBalance.text = "≈${value}元"
    }

    private fun setTodayMoneyValue(value: String?) {
        if(isFragmentDestroyed()) return
        mDatabind.tvEarned.text = value.toString()
    }

    private fun setTotalMoneyValue(value: String?) {
        if(isFragmentDestroyed()) return
        mDatabind.tvTotal.text = value.toString()
    }

    /**
     * Kept as a field so initAdPresenter reuses one presenter if it runs again, only re-setting
     * the slot and showing the ad.
     */
    private var adPresenter: FeedAdPresenter? = null
    private fun initAdPresenter() {
        if(adPresenter == null) {
            adPresenter = FeedAdPresenter(mActivity)
        }
        adPresenter?.setAdSlot(1,"赚钱页信息流广告")
        adPresenter?.showAd(mDatabind.flRoot, mActivity)
    }
    override fun initData() {
        super.initData()
        // Results of this first load arrive through the recordList and noMoreData observers set up
        // in createObserver.
        mViewModel.loadRecords()
        initAdPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxyClick = ClickProxy()
        mDatabind.viewModel = mViewModel
        initStatusTool()
        initRecyclerView()
        mDatabind.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            // Load-more is re-enabled here because handleLoadState turns it off once all data has
            // been loaded.
            mViewModel.reset()
            mDatabind.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun initStatusTool() {
        StatusBarUtil.makeStatusBarTransparent(activity)
        setViewHeight(mDatabind.flTranslucent, StatusBarUtil.getStatusBarHeight(activity))
        StatusBarUtil.setStatusBarLightMode(activity)
    }

    private fun initRecyclerView() {
        mDatabind.rvRecord.let {
            it.layoutManager = LinearLayoutManager(
                it.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            it.adapter = mAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleLoadState(isLoadFinished: Boolean) {
        if(isFragmentDestroyed()) return
        if(isLoadFinished) {
            mAdapter.setList(mViewModel.recordList.value ?: listOf())
            mAdapter.notifyDataSetChanged()
            mDatabind.refreshLayout.setEnableLoadMore(false)
        }
        if(mDatabind.refreshLayout.isRefreshing) {
            mDatabind.refreshLayout.finishRefresh(isLoadFinished)
        }else{
            mDatabind.refreshLayout.finishLoadMore(isLoadFinished)
        }
    }

    // Click handlers bound to the layout
    inner class ClickProxy {
        fun onBack() {
            mActivity.finish()
        }

        fun onRecordRule() {
            // Returns early when ClickThrottle rejects this key with the 500 argument, so rapid
            // repeat taps do nothing.
            if(!ClickThrottle.isAllowed("onRecordRule", 500)) return
            // The url is filled in by the view model after loading, so an empty value shows a
            // retry toast instead of opening a blank page.
            if(mViewModel.incomeStatementUrl.isEmpty()) {
                ToastHelper.showToast("数据加载中，请稍后重试")
                return
            }
            openUrlFromFragment(this@FeedWithdrawRecordFragment, mViewModel.incomeStatementUrl, "收益说明")
        }

        fun onGotoMakeMoney() {
            if(!ClickThrottle.isAllowed("gotoMakeMoney", 500)) return
            // Posts a TabEvent and then a HomeTopEvent on the default EventBus, leaving the actual
            // navigation to their subscribers.
            EventBus.getDefault().post(TabEvent(40))
            EventBus.getDefault().post(HomeTopEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the default status bar style on every resume, on top of the transparent, light
        // setup done in initStatusTool.
        StatusBarUtil.setStatusBarDefault(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
