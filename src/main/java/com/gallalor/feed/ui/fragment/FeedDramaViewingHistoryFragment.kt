/*
 * Shows the viewing history as a vertical list split into today, yesterday and earlier sections,
 * with pull-to-refresh and manual load-more. The view model's dataMap rebuilds the whole list, and
 * its noMoreData signal closes load-more and appends a footer. The isCanLoadMore LiveData passed
 * in from outside turns load-more on or off. onPause and onResume work as a pair: resuming either
 * requests history again or resets it if at least three seconds have passed since the last pause.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.databinding.FragmentDramaViewingHistoryBinding
import com.gallalor.feed.ui.binder.DramaListItemViewBinder
import com.gallalor.feed.ui.binder.ListTitleViewBinder
import com.gallalor.feed.viewmodel.DramaViewHistoryViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle

/**
 * 追剧界面
 * 观看历史
 */
class FeedDramaViewingHistoryFragment(
    private val isCanLoadMore: LiveData<Boolean> = MutableLiveData()
) : BaseDbFragment<DramaViewHistoryViewModel, FragmentDramaViewingHistoryBinding>() {

    /**
     * One adapter instance is shared by setupRecyclerView and both data callbacks, which replace
     * its whole item list each time.
     */
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val clickProxy by lazy { DramaClickProxy() }
    /**
     * Starts at 0, so the first onResume with non-empty or null data always passes the
     * three-second check and resets.
     */
    private var lastPauseTime = 0L

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        mViewModel.dataMap.observe(viewLifecycleOwner) { onHistoryLoaded(it) }
        mViewModel.noMoreData.observe(viewLifecycleOwner) { onLoadMoreResult(it) }
        isCanLoadMore.observe(viewLifecycleOwner) { onCanLoadMoreChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.smartRefreshLayout.setOnLoadMoreListener { loadMoreData() }
        mDatabind.smartRefreshLayout.setOnRefreshListener { refreshData() }
        // With auto load-more off, loading only starts from a user pull or from the autoLoadMore
        // call in onCanLoadMoreChanged.
        mDatabind.smartRefreshLayout.setEnableAutoLoadMore(false)

        setupRecyclerView()
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        mDatabind.dramaRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@FeedDramaViewingHistoryFragment.adapter.apply {
                register(TitleBean::class.java, ListTitleViewBinder())
                // The binder gets a method reference, so a tap on a drama in any section goes
                // through DramaClickProxy.
                register(HomeListDramaListBean::class.java, DramaListItemViewBinder(clickProxy::onDramaDetail))
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // 执行刷新逻辑
        mViewModel.reset()
    }

    /**
     * 加载更多的历史追剧数据
     */
    private fun loadMoreData() {
        mViewModel.loadMore()
    }

    /**
     * 没有更多数据时的回调，在列表末尾追加提示
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onLoadMoreResult(state: Boolean) {
        if (isViewDestroyed()) return
        // Load-more is switched off whenever this callback fires. Only onResume's reset path turns
        // it back on.
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        // Ends whichever gesture is in progress, so the spinner does not stay visible.
        if (mDatabind.smartRefreshLayout.isRefreshing) {
            mDatabind.smartRefreshLayout.finishRefresh(true)
        } else {
            mDatabind.smartRefreshLayout.finishLoadMore(true)
        }
        val items = adapter.items.toMutableList()
        if (items.isNotEmpty()) {
            val lastItem = items.lastOrNull()
            // The footer is only added if it is not already the last item. For [今天 title, list],
            // the footer is appended. A second call sees the footer last and adds nothing.
            if (
                lastItem == null ||
                lastItem !is TitleBean ||
                lastItem.title != "没有更多了~"
            ) {
                items.add(TitleBean(Gravity.CENTER, "没有更多了~"))
            }
        } else {
            items.add(TitleBean(Gravity.CENTER, "没有更多了~"))
        }

        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * 是否可以加载更多数据变化回调
     */
    private fun onCanLoadMoreChanged(state: Boolean) {
        if (isViewDestroyed()) return
        // Once the view model reports no more data, the outside state cannot turn load-more back
        // on.
        if (mViewModel.noMoreData.value == true) {
            mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mDatabind.smartRefreshLayout.setEnableLoadMore(state)
            if (state) {
                // Starts a load at once, because auto load-more was turned off in initView.
                mDatabind.smartRefreshLayout.autoLoadMore()
            }
        }
    }

    /**
     * 追剧历史数据加载成功
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onHistoryLoaded(data: LinkedHashMap<String, MutableList<DramaBean>>) {
        if (isViewDestroyed()) return
        if (mDatabind.smartRefreshLayout.isRefreshing) {
            mDatabind.smartRefreshLayout.finishRefresh(true)
            ToastHelper.show("刷新成功")
        } else {
            mDatabind.smartRefreshLayout.finishLoadMore(true)
        }
        val items = mutableListOf<Any>()
        // Keys "1", "2" and "3" map to fixed section order. Missing or empty keys are skipped. For
        // example, {"1":[a], "3":[b]} gives four items: 今天 title, list, 更早 title, list.
        val today = data["1"]
        if (today.isNullOrEmpty().not()) {
            items.add(TitleBean(title = "今天"))
            items.add(HomeListDramaListBean(today!!))
        }
        val yesterday = data["2"]
        if (yesterday.isNullOrEmpty().not()) {
            items.add(TitleBean(title = "昨天"))
            items.add(HomeListDramaListBean(yesterday!!))
        }
        val older = data["3"]
        if (older.isNullOrEmpty().not()) {
            items.add(TitleBean(title = "更早"))
            items.add(HomeListDramaListBean(older!!))
        }

        // Rebuilding the list from scratch drops any footer added earlier by onLoadMoreResult.
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
        // An empty result hides the refresh layout and shows the empty layout instead.
        if (items.isEmpty()) {
            mDatabind.emptyLay.visible()
            mDatabind.smartRefreshLayout.gone()
        } else {
            mDatabind.emptyLay.gone()
            mDatabind.smartRefreshLayout.visible()
        }
    }

    inner class DramaClickProxy {
        fun onDramaDetail(dramaBean: DramaBean?) {
            val safeDramaBean = dramaBean ?: return
            // Taps are throttled under the key "onDramaDetail" with a 500 ms window.
            if (ClickThrottle.canClick("onDramaDetail", 500)) {
                // A non-zero which_episode overrides index. For example, which_episode 5 and index
                // 2 give index 5, while which_episode 0 leaves index 2. The bean that is changed
                // is the same one the list holds.
                safeDramaBean.index = (
                    if (safeDramaBean.which_episode != 0) {
                        safeDramaBean.which_episode
                    } else {
                        safeDramaBean.index
                    }
                )
                this@FeedDramaViewingHistoryFragment.startFragment(
                    FeedDramaDetailFragment.newInstance(safeDramaBean, null, false)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // 数据为空时重新请求
        if (mViewModel.dataMap.value?.isEmpty() == true) {
            mViewModel.requestViewHistory()
        } else {
            // 离开超过3秒后刷新数据
            if (System.currentTimeMillis() - lastPauseTime >= 3000L) {
                mViewModel.reset()
                // Load-more is enabled again here because onLoadMoreResult may have turned it off.
                mDatabind.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }
}
