/*
 * Shows the user's chasing drama list in a refreshable, pageable list, with selection and deletion
 * of entries. The view model's list, no-more flag and the injected canLoadMore flag each drive one
 * observer, and together they decide whether load-more is enabled and whether an end marker closes
 * the list. Pull-to-refresh calls mViewModel.reset() and load-more calls mViewModel.refresh().
 * ClickProxy handles the layout's click bindings and item taps. The adapter holds at most one list
 * bean, optionally followed by a centred title bean as the end marker.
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
import com.gallalor.feed.databinding.FragmentDramaChasingListBinding
import com.gallalor.feed.ui.binder.DramaListItemViewBinder
import com.gallalor.feed.ui.binder.ListTitleViewBinder
import com.gallalor.feed.viewmodel.DramaChasingListViewModel
import com.garrilix.common.event.TabEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.ClickThrottle
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * isCanLoadMore is kept as canLoadMore and observed once the view exists. The default
 * MutableLiveData holds no value, and until a value is set load-more only follows it as false.
 */
class FeedDramaChasingListFragment(isCanLoadMore: LiveData<Boolean> = MutableLiveData()) : BaseDbFragment<DramaChasingListViewModel, FragmentDramaChasingListBinding>() {

    private val mAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * Set in onPause and compared in onResume. It starts at 0, so the first resume after creation
     * always counts as a long pause.
     */
    private var pauseTime: Long = 0

    private fun initList() {
        mDatabind.dramaRv.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            adapter = this@FeedDramaChasingListFragment.mAdapter
            mAdapter.register(TitleBean::class.java, ListTitleViewBinder())
            // Item taps go through proxyClick, so they share its throttling and its null check.
            mAdapter.register(HomeListDramaListBean::class.java, DramaListItemViewBinder(this@FeedDramaChasingListFragment.proxyClick::onDramaDetail))
        }
    }

    /**
     * Every result replaces the whole adapter content, end marker included, with a single
     * HomeListDramaListBean wrapping the list. An empty list hides the refresh layout, shows
     * emptyLay and marks no more data.
     */
    private fun onDramaListLoaded(list: List<DramaBean>) {
        if (isViewDestroyed) {
            return
        }
        // The same callback ends either a refresh or a load-more, so whichever is running is
        // finished here.
        if (mDatabind.smartRefreshLayout.isRefreshing) {
            mDatabind.smartRefreshLayout.finishRefresh(true)
            ToastHelper.showDefaultToast("刷新成功")
        } else {
            mDatabind.smartRefreshLayout.finishLoadMore(true)
        }
        val adapterObjList = mutableListOf<Any>()
        if (list.isNotEmpty()) {
            adapterObjList.add(HomeListDramaListBean(list))
        }
        mAdapter.items = adapterObjList
        mAdapter.notifyDataSetChanged()
        if (adapterObjList.isEmpty()) {
            mDatabind.emptyLay.visible()
            mDatabind.smartRefreshLayout.gone()
            mDatabind.smartRefreshLayout.setNoMoreData(true)
        } else {
            mDatabind.emptyLay.gone()
            mDatabind.smartRefreshLayout.visible()
            mDatabind.smartRefreshLayout.setNoMoreData(false)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.reset()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    private fun onNoMoreDataChanged(noMoreData: Boolean?) {
        if (isViewDestroyed) {
            return
        }
        // Only true ends the list. False (a reset) lets load-more follow canLoadMore again.
        if (noMoreData != true) {
            mDatabind.smartRefreshLayout.setEnableLoadMore(canLoadMore.value == true)
            return
        }
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        if (mDatabind.smartRefreshLayout.isRefreshing) {
            mDatabind.smartRefreshLayout.finishRefresh(true)
        } else {
            mDatabind.smartRefreshLayout.finishLoadMore(true)
        }
        // The current items are copied, so the adapter is given a new list. For example, [list
        // bean] becomes [list bean, marker].
        val adapterObjList = mAdapter.items.toMutableList()
        if (adapterObjList.isNotEmpty()) {
            val last = adapterObjList.lastOrNull()
            // The end marker is added unless the list already ends in it, so it is never added
            // twice.
            if (last !is TitleBean || last.title != "没有更多了~") {
                adapterObjList.add(TitleBean(Gravity.CENTER, "没有更多了~"))
            }
        } else {
            // With nothing loaded the marker is the only item, though the refresh layout may be
            // hidden by onDramaListLoaded.
            adapterObjList.add(TitleBean(Gravity.CENTER, "没有更多了~"))
        }
        mAdapter.items = adapterObjList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The view model's no-more flag overrides this flag. While it is true, load-more stays
     * disabled whatever canLoad says.
     */
    private fun onCanLoadMoreChanged(canLoad: Boolean) {
        if (isViewDestroyed) {
            return
        }
        if (mViewModel.noMoreLiveData.value == true) {
            mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mDatabind.smartRefreshLayout.setEnableLoadMore(canLoad)
            if (canLoad == true) {
                // autoLoadMore() fires the load-more listener, which calls onLoadMore() and so
                // loads the next page.
                mDatabind.smartRefreshLayout.autoLoadMore()
            }
        }
    }

    private val canLoadMore: LiveData<Boolean> = isCanLoadMore

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.dramaListLiveData.observe(viewLifecycleOwner) {
            onDramaListLoaded(it.filterNotNull())
        }
        mViewModel.noMoreLiveData.observe(viewLifecycleOwner) {
            onNoMoreDataChanged(it)
        }
        canLoadMore.observe(viewLifecycleOwner) {
            onCanLoadMoreChanged(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fragment = proxyClick
        mDatabind.smartRefreshLayout.setOnRefreshListener(this::onRefresh)
        mDatabind.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore)
        // Auto load-more is off, so more pages load only by pulling up or through autoLoadMore()
        // in onCanLoadMoreChanged.
        mDatabind.smartRefreshLayout.setEnableAutoLoadMore(false)
        initList()
    }

    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        val value = mViewModel.dramaListLiveData.value
        // A loaded but empty list is requested again at once. A null value, meaning nothing has
        // arrived yet, falls through to the pause check.
        if (value != null && value.isEmpty()) {
            mViewModel.requestChasingList()
        } else if (System.currentTimeMillis() - pauseTime >= 3000) {
            // 暂停超过3秒后重新加载
            mViewModel.reset()
            // reset() may have changed the no-more state, so load-more is turned back on here when
            // canLoadMore is true.
            if (canLoadMore.value == true) {
                mDatabind.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // 清除追剧选择
        for (obj in mAdapter.items) {
            if (obj is HomeListDramaListBean) {
                for (dramaBean in obj.list ?: continue) {
                    dramaBean ?: continue
                    dramaBean.isSelected = false
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelected(requestDelete: Boolean = false) {
        val deletedDramas = mutableListOf<DramaBean>()
        // 删除选中
        for (obj in mAdapter.items) {
            if (obj is HomeListDramaListBean) {
                val newList = mutableListOf<DramaBean>()
                for (dramaBean in obj.list ?: continue) {
                    if (dramaBean != null && dramaBean.isSelected == true) {
                        deletedDramas.add(dramaBean)
                    } else {
                        newList.add(dramaBean)
                    }
                    dramaBean ?: continue
                    // The null reset comes after the sort into the two lists, so the isSelected
                    // check above still sees the old value.
                    dramaBean.isSelected = null
                }
                if (requestDelete) {
                    obj.list = newList
                }
            }
        }

        if (requestDelete && deletedDramas.isNotEmpty()) {
            mViewModel.setChasingAll(deletedDramas)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Each action returns early when ClickThrottle.preventMultipleClick returns false for its own
     * key and 500. The keys are separate, so one action's throttle does not block another.
     */
    inner class ClickProxy {
        @SuppressLint("NotifyDataSetChanged")
        fun selectAll() {
            if (!ClickThrottle.preventMultipleClick("selectAllDrama", 500)) {
                return
            }
            // 全选所有选项
            for (obj in mAdapter.items) {
                if (obj is HomeListDramaListBean) {
                    for (dramaBean in obj.list ?: continue) {
                        dramaBean ?: continue
                        // Marks every non-null entry in every list bean as selected, then redraws
                        // the whole list.
                        dramaBean.isSelected = true
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        fun gotoDramaPage() {
            if (!ClickThrottle.preventMultipleClick("gotoDramaPage", 500)) {
                return
            }
            // Switches tabs through a TabEvent posted on the default EventBus, and does not
            // navigate directly.
            EventBus.getDefault().post(TabEvent(37))
        }

        fun onDramaDetail(bean: DramaBean?) {
            if (bean == null) {
                return
            }
            if (!ClickThrottle.preventMultipleClick("onDramaDetail", 500)) {
                return
            }
            // The null check runs before the throttle, so a null tap does not pass through
            // ClickThrottle.
            start(FeedDramaDetailFragment.newInstance(bean, null, false))
        }

        fun deleteSelectDrama() {
            // 删除选中追剧
            if (!ClickThrottle.preventMultipleClick("deleteSelectDrama", 500)) {
                return
            }
            deleteSelected(true)
        }
    }

    /**
     * Lazy, so the same instance is shared by the data binding in initView and by the item binder
     * in initList.
     */
    val proxyClick by lazy {
        ClickProxy()
    }
}
