/*
 * Builds a drama square screen with a see-through status bar, a search entry, an ad VIP banner and
 * category pages. initView sizes a spacer to the status bar and binds the search handler. initData
 * requests the categories. createObserver rebuilds the pager from the category list when it
 * arrives and sets the banner from VIP data.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.bean.HomeFenLeiListBean
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.databinding.FragmentFeedDramaSquareBinding
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ext.ViewPagerUtils
import com.gallalor.feed.viewmodel.CircleRedEnvelopeViewModel
import com.gallalor.feed.viewmodel.DramaSquareViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle
import unnamed.StatusBarUtils
import unnamed.setViewHeight

/**
 * 短剧广场 - 包含：
 * 1. 自定义状态栏
 * 2. 搜索入口
 * 3. 广告 VIP 倒计时
 * 4. 分类 Tab + 分类页面
 */
class FeedDramaSquareFragment : BaseDbFragment<DramaSquareViewModel, FragmentFeedDramaSquareBinding>() {

    // ──────────────────── 广告 VIP ────────────────────

    private fun updateAdVipView(vipBean: VipBean) {
        // Members never see the banner. A non-member sees it only while countdown is above zero,
        // so a countdown of 0 hides it.
        if (vipBean.is_member == 1) {
            mDatabind.adVipView.gone()
        } else if (vipBean.countdown > 0) {
            mDatabind.adVipView.visible()
            // The callback posts "*" to followEvent, then hides the banner in lifecycleScope,
            // which runs on the main thread.
            mDatabind.adVipView.setData(vipBean) {
                feedAppViewModel.followEvent.postValue("*")
                lifecycleScope.launch { mDatabind.adVipView.gone() }
            }
        } else {
            mDatabind.adVipView.gone()
        }
    }

    /**
     * 根据分类列表初始化 Tab 与 ViewPager
     */
    private fun initViewPager(fenleiList: List<HomeFenLeiListBean.FenLeiBean>) {
        ViewPagerUtils.initDramaSquareViewPager(
            this,
            mDatabind.vp2,
            mDatabind.tab,
            fenleiList.toMutableList()
        ) { pos ->
            val bean = fenleiList[pos]

            when (bean.id) {
                -1 -> FeedHomeAllDramaFragment()
                -2 -> FeedDPDramaKsFragment()
                else -> FeedDramaClassifyFragment(bean.id.toString())
            }
        }

    }

    // ──────────────────── 状态栏初始化 ────────────────────

    private fun initStatusBar() {
        StatusBarUtils.setStatusBarTransparent(activity)
        // The spacer takes the status bar's height so content does not sit under the transparent
        // bar.
        mDatabind.flTranslucent.setViewHeight(
            StatusBarUtils.getStatusBarHeight(activity)
        )
        StatusBarUtils.setStatusBarLightMode(activity)
    }

    private fun onFenLeiListChanged(bean: HomeFenLeiListBean?) {
        if (isFragmentDestroyed()) return
        // A null bean or a null list becomes an empty list, which builds a pager with no pages.
        val fenLeiList = bean?.fenleiList.orEmpty()
        initViewPager(fenLeiList)
    }

    // ──────────────────── 事件处理 ────────────────────

    inner class SearchClickHandler {
        fun onSearchClick() {
            // Taps refused by ClickThrottle under the "onSearch" key with 500 open nothing.
            if (!ClickThrottle.isAllowed("onSearch", 500)) return
            startFragment(FeedDramaSearchFragment())
        }
    }

    override fun createObserver() {
        super.createObserver()

        // 监听分类列表，初始化 ViewPager
        mViewModel.fenLeiList.observe(viewLifecycleOwner) { data ->
            onFenLeiListChanged(data)
        }

        // 监听 VIP 状态，更新广告 VIP 视图
        feedAppViewModel.vipLiveData.observe(viewLifecycleOwner) { vipBean ->
            updateAdVipView(vipBean ?: return@observe)
        }
    }

    override fun initData() {
        super.initData()
        // The result comes back through the fenLeiList observer set in createObserver.
        mViewModel.requestFenLei()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Here and not with the pager, which is built only once the categories arrive.
        ViewPagerUtils.dropRestoredPages(this)
        // 初始化状态栏
        initStatusBar()

        mDatabind.click = SearchClickHandler()

        // 请求红包
        CircleRedEnvelopeViewModel().requestCircleRedEnvelopeBean()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
