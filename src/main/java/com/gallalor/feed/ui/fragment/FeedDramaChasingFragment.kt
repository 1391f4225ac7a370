/*
 * Shows a paged list of dramas that the user can chase or unchase, with pull-to-refresh and
 * load-more driven by DramaChasingViewModel. Three LiveData streams are observed. The list stream
 * rebuilds the rows as a heading followed by the dramas. The chasing-result stream refreshes one
 * row. The no-more stream rebuilds the rows with a closing footer and turns off loading more.
 * Refresh and load-more gestures call back into the view model, and taps on a drama go through the
 * inner proxy to open its detail fragment.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.databinding.FragmentFeedDramaChasingBinding
import com.gallalor.feed.ui.binder.DramaChasingItemViewBinder
import com.gallalor.feed.ui.binder.ListTitleViewBinder
import com.gallalor.feed.viewmodel.DramaChasingViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.ClickThrottle

class FeedDramaChasingFragment :
    BaseDbFragment<DramaChasingViewModel, FragmentFeedDramaChasingBinding>() {

    private val adapter by lazy { MultiTypeAdapter() }
    private val proxyClick by lazy { DramaDetailProxy() }

    private fun initRecyclerView() {
        mDatabind.dramaRecyclerView.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            itemAnimator = null
            adapter = this@FeedDramaChasingFragment.adapter
            this@FeedDramaChasingFragment.adapter.run {
                // A drama row's chase toggle is forwarded to the view model, and a tap on the row
                // goes to the proxy.
                register(
                    DramaBean::class.java,
                    DramaChasingItemViewBinder(
                        setChasingDramaAction = { chasing, drama ->
                            mViewModel.setChasingDrama(chasing, drama)
                        },
                        clickAction = proxyClick::onDramaDetail
                    )
                )
                // TitleBean serves as both the top heading (start-aligned) and the end-of-list
                // footer (centred).
                register(TitleBean::class.java, ListTitleViewBinder())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.listLiveData.observe(viewLifecycleOwner) {
            // Emissions that arrive after the view is gone are dropped, so the binding is never
            // touched.
            if (isViewGone)
                return@observe
            // The layout's current state decides which gesture to finish, and a non-empty page
            // counts as success.
            val isRefresh = mDatabind.smartRefreshLayout.isRefreshing
            if (isRefresh) {
                mDatabind.smartRefreshLayout.finishRefresh(it.isNotEmpty())
                ToastHelper.show("刷新成功")
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(it.isNotEmpty())
            }
            // The rows are rebuilt from the full LiveData value. The heading is added only when
            // there is at least one drama, so an empty result leaves the adapter with no rows at
            // all.
            val list = ArrayList<Any>()
            if (!mViewModel.listLiveData.value.isNullOrEmpty()) {
                list.add(TitleBean(Gravity.START, "按实时热度值排序"))
            }

            list.addAll(mViewModel.listLiveData.value ?: emptyList())
            adapter.setItems(list)
            adapter.notifyDataSetChanged()
            mDatabind.smartRefreshLayout.setEnableAutoLoadMore(true)
        }
        mViewModel.chasingResultLiveData.observe(viewLifecycleOwner) {
            if (isViewGone)
                return@observe
            // first is the requested chase state, and second is the updated drama, or null when
            // the request failed.
            if (it.first) {
                if (it.second != null) {
                    ToastHelper.show("设置追剧成功")
                    // Only the affected row is rebound. A missing position falls back to row 0.
                    adapter.notifyItemChanged(it.second?.local_list_position ?: 0)
                } else {
                    ToastHelper.show("设置追剧失败")
                }
            } else {
                if (it.second != null) {
                    ToastHelper.show("取消追剧成功")
                    adapter.notifyItemChanged(it.second?.local_list_position ?: 0)
                } else {
                    ToastHelper.show("取消追剧失败")
                }
            }
        }
        mViewModel.noMoreLiveData.observe(viewLifecycleOwner) {
            if (isViewGone)
                return@observe
            // On reaching the end, the footer is appended after the dramas, and load-more is
            // disabled until the next refresh.
            if (it) {
                val list = ArrayList<Any>()
                if (!mViewModel.listLiveData.value.isNullOrEmpty()) {
                    list.add(TitleBean(Gravity.START, "按实时热度值排序"))
                }

                list.addAll(mViewModel.listLiveData.value ?: emptyList())
                list.add(TitleBean(Gravity.CENTER, "没有更多了~"))
                adapter.setItems(list)
                adapter.notifyDataSetChanged()
                mDatabind.smartRefreshLayout.setEnableLoadMore(false)
            }
            // Here the emitted flag itself is passed as the success value when finishing the
            // active gesture.
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(it)
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.smartRefreshLayout.setOnLoadMoreListener {
            mViewModel.requestMoreData()
        }
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            // Load-more is turned back on here because reaching the end disabled it.
            mViewModel.reset()
            mDatabind.smartRefreshLayout.setEnableLoadMore(true)
        }
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // The first page is requested only while the list is empty, so returning to this screen
        // keeps the data already loaded.
        if (mViewModel.listLiveData.value.isNullOrEmpty()) {
            mViewModel.requestMoreData()
        }
    }

    inner class DramaDetailProxy {

        fun onDramaDetail(drama: DramaBean?) {
            drama ?: return
            // Repeated taps within 500 ms under the same key are ignored.
            if (!ClickThrottle.isAllowed("onDramaDetail", 500))
                return

            // A non-zero which_episode overwrites index on the shared bean itself. Zero leaves
            // index as it was.
            if (drama.which_episode != 0)
                drama.index = drama.which_episode

            startFragment(
                FeedDramaDetailFragment.newInstance(
                    drama = drama,
                    null,
                    isFeedMode = false
                )
            )
        }
    }
}
