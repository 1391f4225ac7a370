/*
 * Shows one category's dramas in a paged list with pull-to-refresh and load-more. The view model
 * holds the list and an end-of-data flag. This fragment asks it to load with classifyId on the
 * first resume, on pull-down and at the bottom of the list, then redraws from its LiveData. The
 * adapter shows DramaBean rows and TitleBean rows, and a tap on a drama row goes through the click
 * handler, which opens the detail fragment.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.databinding.FragmentFeedDramaClassifyBinding
import com.gallalor.feed.ui.binder.DramaClassifyViewBinder
import com.gallalor.feed.ui.binder.ListTitleViewBinder
import com.gallalor.feed.viewmodel.DramaClassifyViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.ClickThrottle

/**
 * Detail list for one category; classifyId is passed unchanged to every view-model load. It is kept
 * in the arguments, so a fragment the system recreates gets it back.
 */
class FeedDramaClassifyFragment(
    classifyId: String = ""
) :
    BaseDbFragment<DramaClassifyViewModel, FragmentFeedDramaClassifyBinding>() {
    init {
        arguments = Bundle().apply { putString("classifyId", classifyId) }
    }
    private val classifyId get() = arguments?.getString("classifyId").orEmpty()
    /**
     * Created lazily, so the handler exists when initList gives its method reference to the row
     * binder.
     */
    private val proxyClick by lazy { ClassifyDramaClickHandler() }
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }

    /**
     * Declared inner so it can call the fragment's start; a null bean does nothing.
     */
    inner class ClassifyDramaClickHandler {
        fun onDramaDetail(bean: DramaBean?) {
            bean?.also {
                // Taps that ClickThrottle refuses under this key are dropped, so a quick double
                // tap opens one detail page.
                if (!ClickThrottle.allow("onDramaDetail", 500)) {
                    return
                }
                // A nonzero which_episode overrides index before the bean goes to the detail page.
                // For which_episode 3, index becomes 3; for 0, index keeps its earlier value.
                if (bean.which_episode != 0) {
                    bean.index = bean.which_episode
                }
                start(FeedDramaDetailFragment.newInstance(bean, null, false))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while the list is null or empty, so coming back from the detail page keeps
        // the loaded pages instead of requesting them again.
        if (mViewModel.getDramaList().value.isNullOrEmpty()) {
            mViewModel.loadMore(classifyId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.smartRefreshLayout.apply {
            setOnLoadMoreListener {
                mViewModel.loadMore(classifyId)
            }
            setOnRefreshListener {
                mViewModel.refresh(classifyId)
                // Clears an earlier end-of-data state so the load-more footer works again after
                // the refresh.
                mDatabind.smartRefreshLayout.setNoMoreData(false)
            }

        }
        initList()
    }

    private fun initList() {
        with(mDatabind.dramaRecyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }
        mAdapter.register(
            DramaBean::class.java, DramaClassifyViewBinder(proxyClick::onDramaDetail)
        )
        mAdapter.register(TitleBean::class.java, ListTitleViewBinder())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.getDramaList().observe(viewLifecycleOwner) {
            if (isViewDestroyed()) return@observe
            // The refresh header's state tells which request this emission answers. A null or
            // empty list counts as failure in either case.
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(!it.isNullOrEmpty())
                if (!it.isNullOrEmpty()) ToastHelper.toast("刷新成功")
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(!it.isNullOrEmpty())
            }
            // The adapter gets a new copy of the whole list on each emission. Any end-of-data
            // footer added by the other observer is not carried over into this rebuild.
            val newList = mutableListOf<Any?>()
            newList.addAll(mViewModel.getDramaList().value.orEmpty())
            mAdapter.setItems(newList)
            mAdapter.notifyDataSetChanged()
            mDatabind.smartRefreshLayout.setEnableLoadMore(true)
        }

        mViewModel.getEndOfData().observe(viewLifecycleOwner) { noMoreData ->
            if (isViewDestroyed()) return@observe

            // Shows the full list plus a centered TitleBean footer row, and blocks further
            // load-more until a refresh clears the state.
            if (noMoreData) {
                val newList = mutableListOf<Any?>()
                newList.addAll(mViewModel.getDramaList().value.orEmpty())
                newList.add(TitleBean(Gravity.CENTER, "没有更多了~"))
                mAdapter.setItems(newList)
                mAdapter.notifyDataSetChanged()
                mDatabind.smartRefreshLayout.setNoMoreData(true)
            }
            // Ends whichever indicator is still running and passes noMoreData as its success flag.
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(noMoreData)
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(noMoreData)
            }
        }
    }

}
