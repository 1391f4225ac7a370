/*
 * Runs the user's personal page: profile header, membership card with a privilege grid,
 * customer-service entry, update badge, and a two-tab pager holding a viewing-history page and a
 * chasing-list page. initView wires clicks, the status bar, the app-bar listener, the grid and the
 * pager; createObserver ties LiveData from this page's view model and the shared app and setting
 * view models to view updates; initData sends the first requests, whose results come back through
 * those observers. App-bar collapse is pushed into editState for both child pages, while
 * editModeLiveData drives the edit bar and, on leaving edit mode, deletion in the chasing list.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.feed.R
import com.gallalor.feed.bean.MinePageBean
import com.gallalor.feed.bean.WaiterBean
import com.gallalor.feed.databinding.FragmentFeedMineBinding
import com.gallalor.feed.event.AppBarLayoutState
import com.gallalor.feed.ext.ViewPagerUtils
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ext.feedSettingViewModel
import com.gallalor.feed.ext.openUrlFromFragment
import com.gallalor.feed.ext.openVipFromFragment
import com.gallalor.feed.ui.adapter.VipIconItemAdapter
import com.gallalor.feed.viewmodel.MineViewModel
import com.google.android.material.appbar.AppBarLayout
import com.garrilix.common.event.TabHideEvent
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import org.greenrobot.eventbus.EventBus
import unnamed.AdDisplayHelper
import unnamed.AppBarStateListener
import unnamed.ClickThrottle
import unnamed.ImageLoader
import unnamed.StatusBarUtils
import unnamed.setViewHeight

/**
 * 我的页面
 */
class FeedMineFragment :
    BaseDbFragment<MineViewModel, FragmentFeedMineBinding>() {

    /**
     * Shared with both child pages. It becomes true when the app bar fully collapses and false
     * when it fully expands. It is separate from the edit toggle in mViewModel.editModeLiveData.
     */
    private val editState = MutableLiveData(false)
    /**
     * Bound to the layout as clickHandler in initView and also called from the listeners set
     * there, so both paths share the same throttle keys.
     */
    private val clickProxy by lazy { ClickProxy() }
    /**
     * Index 0 is history and index 1 is chasing; this order must match fragments and the factory
     * in initViewPager, which rebuilds index 0 as history and any other index as chasing.
     */
    private val tabTitles by lazy { listOf("观看历史", "追剧") }
    private val vipAdapter by lazy { VipIconItemAdapter() }
    /**
     * Mutable because initViewPager swaps in fresh instances; positions line up with tabTitles.
     */
    private val fragments: MutableList<BaseDbFragment<out BaseViewModel, out ViewDataBinding>> by lazy {
        mutableListOf(
            FeedDramaViewingHistoryFragment(editState),
            FeedDramaChasingListFragment(editState)
        )
    }

    /**
     * Each throttled action uses its own key with a 500 ms window, so quick repeats of one action
     * are dropped without blocking the others; select-all and cancel-edit are not throttled.
     */
    inner class ClickProxy {
        /**点击设置*/
        fun onSettingClick() {
            if (ClickThrottle.isAllowed("gotoSetting", 500)){
                startFragment(FeedSettingFragment())
            }
        }

        /**点击会员*/
        fun onVipClick() {
            if (ClickThrottle.isAllowed("gotoVip", 500)){
                openVipFromFragment(this@FeedMineFragment)
            }
        }

        /**点击全选*/
        @SuppressLint("NotifyDataSetChanged")
        fun onSelectAllClick() {
            // getOrNull yields null for an out-of-range page, and only the chasing page reacts, so
            // on the history page nothing happens.
            val fragment = fragments.getOrNull(mDatabind.vp2.currentItem)
            if (fragment is FeedDramaChasingListFragment) {
                fragment.proxyClick.selectAll()
            }
        }

        /**点击编辑*/
        fun onEditClick() {
            if (ClickThrottle.isAllowed("enterEdit", 500)){
                // Null or false becomes true, true becomes false; onEditStateChanged, observing
                // this value, updates the views.
                mViewModel.editModeLiveData.value = mViewModel.editModeLiveData.value != true
            }
        }

        /**点击客服*/
        fun onKefuClick() {
            if (ClickThrottle.isAllowed("gotoKefu", 500)){
                // Before any waiter data has loaded, an empty URL is passed.
                val url = feedAppViewModel.waiterLiveData.value?.waiterUrl ?: ""
                openUrlFromFragment(this@FeedMineFragment, url, "客服")
            }
        }

        /**点击取消编辑*/
        fun onCancelEditClick() {
            // The selection is cleared before the mode flips to false, because the observer's
            // false branch calls deleteSelected(true) on the same page; this order is what
            // separates cancelling from the exit-button path.
            val fragment = fragments.getOrNull(mDatabind.vp2.currentItem)
            if (fragment is FeedDramaChasingListFragment) {
                fragment.clearSelection()
            }
            mViewModel.editModeLiveData.value = false
        }

        /**隐藏客服入口*/
        fun onHideKefuClick() {
            if (ClickThrottle.isAllowed("hideKefu", 500)){
                // The entry is hidden right away, without waiting for the deletion request to
                // answer.
                mViewModel.requestDelWaiter()
                mDatabind.includeKefu.kefuLayout.gone()
            }

        }
    }

    /**
     * clickHandler is set before the init steps so layout bindings can reach the proxy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = clickProxy
        initStatusBar()
        initAppBarListener()
        initVipRecycler()
        initViewPager()
        mDatabind.vipLayout.vipBtn.setOnClickListener {
            onVipClick(it)
        }
        mDatabind.includeKefu.kefuBtn.setOnClickListener {
            onKefuClick(it)
        }
        mDatabind.includeKefu.hideKefuBtn.setOnClickListener {
            onHideKefuClick(it)
        }
    }

    private fun onHideKefuClick(view: View?) {
        clickProxy.onHideKefuClick()
    }

    private fun onKefuClick(view: View?) {
        clickProxy.onKefuClick()

    }

    private fun onVipClick(view: View?) {
        clickProxy.onVipClick()
    }

    private fun initViewPager() {
        // The lambda builds the page for a position on demand.
        ViewPagerUtils.initMinePageViewPager(
            this, mDatabind.vp2,
            mDatabind.tab, tabTitles
        ) {
            // After Mine's view is recreated the old page is still added: a new one takes its place.
            if (fragments[it].isAdded) fragments[it] = if (it == 0) FeedDramaViewingHistoryFragment(editState) else FeedDramaChasingListFragment(editState)
            // Returns the instance that may have just been replaced above.
            return@initMinePageViewPager fragments[it]
        }
        mDatabind.vp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val current = mDatabind.vp2.currentItem
                // The chasing edit bar shows only on the chasing page, and editLay follows the
                // current edit mode, so switching back mid-edit brings the edit bar back.
                if (fragments.getOrNull(current) is FeedDramaChasingListFragment) {
                    mDatabind.chasingEditLay.visible()
                    if (mViewModel.editModeLiveData.value == true) {
                        mDatabind.editLay.visible()
                    } else {
                        mDatabind.editLay.gone()
                    }
                } else {
                    mDatabind.chasingEditLay.gone()
                    mDatabind.editLay.gone()
                }
            }
        })
    }

    private fun initStatusBar() {
        // 沉浸式状态栏
        StatusBarUtils.setTransparentStatusBar(activity)
        // The translucent spacer takes the status bar height so content below starts under the
        // transparent bar.
        mDatabind.flTranslucent.setViewHeight(StatusBarUtils.getStatusBarHeight(activity))
        StatusBarUtils.setStatusBarLightMode(activity)
    }

    private fun initAppBarListener() {
        mDatabind.appBarLayout.addOnOffsetChangedListener(object :
            AppBarStateListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarLayoutState
            ) {
                // Intermediate app-bar states leave editState as it was, so it changes only at the
                // two extremes.
                if (state == AppBarLayoutState.COLLAPSED) { // 滑到底部 高度为0的时候
                    editState.value = true
                } else if (state == AppBarLayoutState.EXPANDED) {
                    editState.value = false
                }
            }
        })
    }

    private fun initVipRecycler(){
        mDatabind.vipLayout.vipRv.run {
            // Four columns; the four privilege items from initData fill one row.
            layoutManager = GridLayoutManager(context, 4).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            adapter = vipAdapter
        }
    }

    /**
     * When the edit mode changes, the selection is reset on entry and the chasing page's
     * deleteSelected(true) runs on exit; TabHideEvent is posted with the mode, but only when the
     * current page is the chasing list.
     */
    private fun onEditStateChanged(isEditing: Boolean) {
        if (isFragmentInvalid()) return

        val fragment = fragments.getOrNull(mDatabind.vp2.currentItem)

        if (isEditing) {
            // 进入编辑模式
            mDatabind.editTv.text = "退出"
            if (fragment is FeedDramaChasingListFragment) {
                fragment.clearSelection()
                EventBus.getDefault().post(TabHideEvent(true))
            }
            // editLay is shown on any page here; the page-change callback hides it again when the
            // history page is selected.
            mDatabind.editLay.visible()
        } else {
            // 退出编辑模式
            mDatabind.editTv.text = "编辑"
            if (fragment is FeedDramaChasingListFragment) {
                fragment.deleteSelected(true)
                EventBus.getDefault().post(TabHideEvent(false))
            }
            mDatabind.editLay.gone()
        }
    }

    private fun onUserInfoChanged(minePageBean: MinePageBean?) {
        if (isFragmentInvalid()) return
        ImageLoader.load(
            mActivity, minePageBean?.pic ?: "", mDatabind.userIv
        )
        // A null bean or uid leaves just the "ID：" prefix.
        mDatabind.userIdText.text =
            "ID：" + minePageBean?.uid.orEmpty()
        mDatabind.userNameText.text =
            minePageBean?.uname.orEmpty()
        // launchWhenResumed holds ad display until the fragment is resumed; each ad needs its flag
        // to equal 1, so a null bean shows none.
        lifecycleScope.launchWhenResumed {
            if (minePageBean?.iaap_my_dbtx_xxl_ad == 1) {
                AdDisplayHelper.showBanner(
                    mActivity,
                    mDatabind.adContainer,
                    "个人页面顶部广告"
                )
            }
            if (minePageBean?.iaap_my_cqp_ad == 1) {
                AdDisplayHelper.loadAd(
                    mActivity, "个人页面插全屏"
                )
            }
        }
        // updateVipView reads minePageLiveData.value rather than the parameter; when reached from
        // this observer both are the same bean.
        updateVipView()
    }

    private fun updateVipView() {
        val vipLayoutBinding=mDatabind.vipLayout
        // Only is_member == 1 counts as a member (renew text, grid hidden); 0, any other value or
        // a null bean shows the join text and the privilege grid.
        if (mViewModel.minePageLiveData.value?.is_member == 1) {
            vipLayoutBinding.topBgView.setImageResource(R.mipmap.bg_wd_viphy_ykt)
            vipLayoutBinding.vipDescTv.text =
                "${mViewModel.minePageLiveData.value?.expiration_time}到期"
            vipLayoutBinding.vipBtn.text = "立即续费"
            vipLayoutBinding.vipRv.gone()
        } else {
            vipLayoutBinding.topBgView.setImageResource(R.mipmap.bg_wd_viphy_kt)
            vipLayoutBinding.vipDescTv.text = "尊享4大特权，畅享所有功能"
            vipLayoutBinding.vipBtn.text = "立即开通"
            vipLayoutBinding.vipRv.visible()
        }
    }

    private fun refreshData(needRefresh: Boolean) {
        if (isFragmentInvalid()) return
        // Each refresh event re-requests the personal center, and the reply redraws the page
        // through onUserInfoChanged.
        mViewModel.requestMyPersonalCenter()
    }

    private fun updateNotify(updateUrl: String) {
        if (isFragmentInvalid()) return
        // An empty or blank URL hides the badge.
        mDatabind.updateNotify.visibleOrGone(updateUrl.isNotBlank())
    }

    private fun updateKefuVisibility(bean: WaiterBean) {
        if (isFragmentInvalid()) return
        // waiterUrl_show must be 1 to show the entry; every other value hides it.
        if (bean.waiterUrl_show == 1) {
            mDatabind.includeKefu.kefuLayout.visible()
        } else {
            mDatabind.includeKefu.kefuLayout.gone()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to viewLifecycleOwner so these observers detach when the view is destroyed;
        // refreshEvent is observed through the fragment itself.
        mViewModel.minePageLiveData.observe(viewLifecycleOwner, ::onUserInfoChanged)
        mViewModel.editModeLiveData.observe(viewLifecycleOwner, ::onEditStateChanged)
        feedSettingViewModel.noticeUrl.observe(viewLifecycleOwner, ::updateNotify)
        feedAppViewModel.waiterLiveData.observe(viewLifecycleOwner, ::updateKefuVisibility)
        feedAppViewModel.refreshEvent.observeInFragment(this, ::refreshData)
    }

    override fun initData() {
        super.initData()
        // These requests are answered through the observers registered in createObserver.
        mViewModel.requestMyPersonalCenter()
        feedSettingViewModel.requestSetting()
        // Label-to-icon pairs for the four membership privileges.
        vipAdapter.setList(listOf(
            "免广告" to R.mipmap.icon_wd_mgg,
            "热剧上新" to R.mipmap.icon_wd_rjsx,
            "专属客服" to R.mipmap.icon_wd_zskf,
            "高清剧集" to R.mipmap.icon_wd_gqjj
        ))
    }


}
