/*
 * Shows a pull-to-refresh, paged vertical list of drama recommendations that mixes ad,
 * single-drama, VIP and drama-list rows, each type drawn by its own binder on one
 * MultiTypeAdapter. Refresh and load-more gestures call the view model, and the recommendData
 * observer ends the pending gesture and replaces the adapter items. Row and support-panel clicks
 * go through the inner ClickHandler. It opens drama details or the VIP page, or plays a reward ad
 * whose reward requests an ad privilege, and that result shows a dialog. Events from the shared
 * app view model can force a refresh and show or hide the support panel.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeListDramaAdBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.databinding.FragmentFeedDramaRecommendBinding
import com.gallalor.feed.ext.getFeedAppViewModel
import com.gallalor.feed.ext.openUrlFromFragment
import com.gallalor.feed.ext.openVipFromFragment
import com.gallalor.feed.ui.binder.DramaAdItemViewBinder
import com.gallalor.feed.ui.binder.DramaBigItemViewBinder
import com.gallalor.feed.ui.binder.DramaListItemViewBinder
import com.gallalor.feed.ui.binder.DramaVipItemViewBinder
import com.gallalor.feed.ui.dialog.FeedObtainDramaVipSuccessDialog
import com.gallalor.feed.viewmodel.AdPrivilegeViewModel
import com.gallalor.feed.viewmodel.DramaRecommendViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdDisplayHelper
import unnamed.ClickThrottle

class FeedDramaRecommendFragment : BaseDbFragment<DramaRecommendViewModel, FragmentFeedDramaRecommendBinding>() {

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val proxyClick by lazy { ClickHandler() }
    /**
     * Created directly rather than through a provider. showRewardAd feeds it, and its LiveData is
     * observed in createObserver.
     */
    private var adPrivilegeViewModel = AdPrivilegeViewModel()

    // The full-screen ad is only considered on the first pager load
    private var shouldShowAd = true

    override fun createObserver() {
        super.createObserver()
        // The finish call is picked by whether a refresh is running. An empty delivery finishes it
        // as failed, so an empty load-more page gives finishLoadMore(false).
        mViewModel.recommendData.observe(viewLifecycleOwner) { data ->
            if (isViewDestroyed()) {
                return@observe
            }

            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(data.isNotEmpty())
                ToastHelper.show("刷新成功")
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(data.isNotEmpty())
            }
            // The whole list is swapped for the current value, and a null value clears it. Rows
            // from earlier pages stay visible only if recommendData holds the accumulated list
            // rather than just the newest page.
            mAdapter.setItems(mViewModel.recommendData.value?.toMutableList() ?: emptyList<Any>())
            mAdapter.notifyDataSetChanged()
            mDatabind.smartRefreshLayout.setEnableAutoLoadMore(true)
        }
        mViewModel.pagerData.observe(viewLifecycleOwner) {
            if (isViewDestroyed()) return@observe
            // The flag is cleared before the ad check. A first pager payload whose theater_cqp_ad
            // is not 1 still uses up the single chance.
            if (shouldShowAd) {
                shouldShowAd = false
                if (it.theater_cqp_ad == 1) {
                    // Loading waits until the fragment is resumed, so a payload that arrives while
                    // paused defers the ad rather than dropping it.
                    lifecycleScope.launchWhenResumed {
                        AdDisplayHelper.loadAd(mActivity, "剧场页面插全屏广告")
                    }
                }
            }
        }
        adPrivilegeViewModel.adPrivilegeLiveData.observe(viewLifecycleOwner) { adPrivilegeBean ->
            if (isViewDestroyed()) return@observe
            // A null privilege result counts as a failed claim and only shows a toast. Any
            // non-null bean opens the success dialog.
            if (adPrivilegeBean == null) {
                ToastHelper.show("领取失败，请稍后重试")
                return@observe
            }
            FeedObtainDramaVipSuccessDialog.show(mActivity, adPrivilegeBean)
        }
        // This event and loadingEvent both call autoRefresh, which triggers the refresh listener
        // set in initView and so mViewModel.refresh().
        getFeedAppViewModel().refreshEvent.observeInFragment(this) {
            if (isViewDestroyed()) return@observeInFragment
            mDatabind.smartRefreshLayout.autoRefresh()
        }
        getFeedAppViewModel().waiterLiveData.observe(viewLifecycleOwner) {
            if (isViewDestroyed()) return@observe
            // Only a value of 1 shows the panel, and every other value hides it.
            if (it.waiterUrl_show == 1) {
                mDatabind.includeKefu.kefuLayout.visible()
            } else {
                mDatabind.includeKefu.kefuLayout.gone()
            }
        }
        getFeedAppViewModel().loadingEvent.observeInFragment(this) {
            if (isViewDestroyed()) return@observeInFragment
            mDatabind.smartRefreshLayout.autoRefresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.smartRefreshLayout.setOnLoadMoreListener { mViewModel.moreRecommendData() }
        mDatabind.smartRefreshLayout.setOnRefreshListener { mViewModel.refresh() }
        initList()
        mDatabind.includeKefu.kefuBtn.setOnClickListener {
            proxyClick.onGotoKefuClick()
        }
        mDatabind.includeKefu.hideKefuBtn.setOnClickListener {
            proxyClick.onHideKefuClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null or empty list starts a refresh on every resume, so coming back to an empty page
        // retries the load.
        if (mViewModel.recommendData.value.isNullOrEmpty()) {
            mDatabind.smartRefreshLayout.autoRefresh()
        }
    }

    private fun initList() {
        mDatabind.dramaRv.layoutManager = LinearLayoutManager(mDatabind.dramaRv.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mDatabind.dramaRv.adapter = mAdapter
        mAdapter.register(HomeListDramaAdBean::class.java, DramaAdItemViewBinder(mActivity))
        // Both DramaBean rows and HomeListDramaListBean rows open details through the same
        // onDramaDetail handler.
        mAdapter.register(DramaBean::class.java, DramaBigItemViewBinder(proxyClick::onDramaDetail))
        mAdapter.register(HomeListDramaVipBean::class.java, DramaVipItemViewBinder(this, proxyClick::onVipPage))
        mAdapter.register(HomeListDramaListBean::class.java, DramaListItemViewBinder(proxyClick::onDramaDetail))
    }

    inner class ClickHandler {
        fun onDramaDetail(bean: DramaBean?) {
            if (bean == null) {
                return
            }
            // Each action uses its own throttle key with a 500 ms window, so a quick tap on a
            // different action is not blocked by this one.
            if (!ClickThrottle.isClickAllowed("onDramaDetail", 500)) {
                return
            }
            // A nonzero which_episode is copied into index before the bean is passed on; for
            // example, which_episode 3 sets index 3. Zero leaves index unchanged.
            if (bean.which_episode != 0) {
                bean.index = bean.which_episode
            }
            this@FeedDramaRecommendFragment.startFragment(FeedDramaDetailFragment.newInstance(bean, null, false))
        }

        fun onVipPage(bean: HomeListDramaVipBean.VipBean?) {
            if (bean == null){
                return
            }
            if (!ClickThrottle.isClickAllowed("onVipPage", 500)) {
                return
            }
            // Only type 1 opens the VIP page; any other type, including 0, plays a reward ad
            // instead.
            if (bean.type == 1) {
                openVipFromFragment(this@FeedDramaRecommendFragment)
            } else {
                showRewardAd()
            }
        }

        fun onGotoKefuClick() {
            if (!ClickThrottle.isClickAllowed("gotoKefu", 500)) {
                return
            }
            // With no waiter data yet, an empty URL is passed.
            openUrlFromFragment(this@FeedDramaRecommendFragment, getFeedAppViewModel().waiterLiveData.value?.waiterUrl ?: "", "客服")
        }

        fun onHideKefuClick() {
            if (!ClickThrottle.isClickAllowed("hideKefu", 500)) {
                return
            }
            // The panel is hidden right away, without waiting for the delete request to complete.
            mViewModel.requestDelWaiter()
            mDatabind.includeKefu.kefuLayout.gone()
        }
    }

    private fun showRewardAd() {
        if (isViewDestroyed()) {
            return
        }
        // The reward callback requests the privilege with "1", and the outcome reaches the
        // adPrivilegeLiveData observer in createObserver.
        BestInterFullRewardAdPresenter.create(mActivity)
            .show(mActivity, "推荐页广告会员领取激励视频", object : BestInterFullRewardAdPresenter.RewardAdCallback {
                override fun onReward(index: Int, source: String?) {
                    super.onReward(index, source)
                    adPrivilegeViewModel.requestAdPrivilege("1")
                }
            })
    }
}
