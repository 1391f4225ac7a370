/*
 * Shows a list of dramas ranked by heat, with pull-to-refresh and load-more. Pages come from a
 * view model that holds the list and a no-more-data flag. Loading starts on the first resume while
 * the list is empty, on pull-down and at the bottom of the list, and each emission rebuilds all of
 * the adapter's rows. When items exist, a left-aligned TitleBean header goes first; at the end of
 * data, a centered TitleBean footer goes last. Taps on DramaBean rows open the detail fragment.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.databinding.FragmentFeedDramaHotBillboardBinding
import com.gallalor.feed.ui.binder.DramaHotItemViewBinder
import com.gallalor.feed.ui.binder.ListTitleViewBinder
import com.gallalor.feed.viewmodel.DramaHotBillboardViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.ClickThrottle

class FeedDramaHotBillboardFragment :
    BaseDbFragment<DramaHotBillboardViewModel, FragmentFeedDramaHotBillboardBinding>() {
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val proxyClick by lazy { HotBillboardDramaClickHandler() }

    /**
     * Declared inner so it can call the fragment's start; a null bean is ignored.
     */
    inner class HotBillboardDramaClickHandler {
        fun onDramaDetail(bean: DramaBean?) {
            bean?.also {
                // Taps that ClickThrottle refuses under this key are dropped, so a quick double
                // tap opens one page.
                if (!ClickThrottle.allow("onDramaDetail", 500)) {
                    return
                }
                // Copies a nonzero which_episode into index, so 5 gives index 5, while 0 leaves
                // index unchanged.
                if (bean.which_episode != 0) {
                    bean.index = bean.which_episode
                }
                start(FeedDramaDetailFragment.newInstance(bean, null, false))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests data only when nothing is loaded, so returning to this screen keeps the pages
        // already shown.
        if (mViewModel.billboardList.value.isNullOrEmpty()) {
            mViewModel.loadMore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.smartRefreshLayout.apply {
            setOnLoadMoreListener {
                mViewModel.loadMore()
            }
            setOnRefreshListener {
                mViewModel.refresh()
                // Resets the end-of-data state set by the noMoreData observer so load-more can run
                // again.
                mDatabind.smartRefreshLayout.setNoMoreData(false)
            }

        }
        initList()
    }

    private fun initList() {
        with(mDatabind.dramaRv) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }
        mAdapter.register(
            DramaBean::class.java, DramaHotItemViewBinder(proxyClick::onDramaDetail)
        )
        mAdapter.register(TitleBean::class.java, ListTitleViewBinder())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.billboardList.observe(viewLifecycleOwner) {
            if (isViewDestroyed()) return@observe
            // An active refresh header means this emission answers a refresh; otherwise it ends
            // load-more. An empty list is reported as failure.
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(it.isNotEmpty())
                ToastHelper.toast("刷新成功")
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(it.isNotEmpty())
            }
            val newList = mutableListOf<Any?>()
            // The header row appears only with items: 10 dramas give 11 rows, and an empty list
            // gives none.
            if (mViewModel.billboardList.value.isNullOrEmpty().not()) {
                newList.add(TitleBean(Gravity.START,"按实时热度值排序"))
            }
            newList.addAll(mViewModel.billboardList.value.orEmpty())
            mAdapter.setItems(newList)
            mAdapter.notifyDataSetChanged()
            mDatabind.smartRefreshLayout.setEnableLoadMore(true)
        }

        mViewModel.noMoreData.observe(viewLifecycleOwner) { noMoreData ->
            if (isViewDestroyed()) return@observe

            if (noMoreData) {
                val newList = mutableListOf<Any?>()
                // Rebuilds the header and items the same way as the list observer, then appends
                // the footer, so 10 dramas give 12 rows.
                if (mViewModel.billboardList.value.isNullOrEmpty().not()) {
                    newList.add(TitleBean(Gravity.START,"按实时热度值排序"))
                }
                newList.addAll(mViewModel.billboardList.value.orEmpty())
                newList.add(TitleBean(Gravity.CENTER, "没有更多了~"))
                mAdapter.setItems(newList)
                mAdapter.notifyDataSetChanged()
                mDatabind.smartRefreshLayout.setNoMoreData(true)
            }
            // noMoreData becomes the success flag for whichever indicator is still running.
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(noMoreData)
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(noMoreData)
            }
        }
    }

}
