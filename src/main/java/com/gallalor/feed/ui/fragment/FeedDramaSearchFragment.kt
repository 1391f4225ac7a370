/*
 * Runs a drama search screen with three parts: past searches shown as tappable tags, popular
 * searches in a vertical list, and paged search results whose rows can toggle chasing. initData
 * asks the view model for history and popular searches, and the observers in createObserver push
 * each LiveData result into its own adapter. They also switch between the empty layout and the
 * results. The ProxyClick handlers, bound into the layout, start searches, clear history or input,
 * and open drama details. A new search resets the view model, sets its keyword and re-enables
 * load-more, which the endReached observer turns off.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.databinding.FragmentFeedDramaSearchBinding
import com.gallalor.feed.ui.adapter.DramaSearchTextAdapter
import com.gallalor.feed.ui.binder.DramaListItemViewBinder
import com.gallalor.feed.ui.binder.DramaSearchItemViewBinder
import com.gallalor.feed.ui.binder.ListTitleViewBinder
import com.gallalor.feed.ui.dialog.ClearSearchHistoryDialog
import com.gallalor.feed.viewmodel.DramaChasingViewModel
import com.gallalor.feed.viewmodel.DramaSearchViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle
import unnamed.StatusBarHelper
import unnamed.setViewHeight

class FeedDramaSearchFragment :
    BaseDbFragment<DramaSearchViewModel, FragmentFeedDramaSearchBinding>() {
    /**
     * Only starts the requests; their results reach the adapters through the observers registered
     * in createObserver.
     */
    override fun initData() {
        super.initData()
        mViewModel.requestSearchHistory()
        mViewModel.requestPopularSearches()
    }

    /**
     * Each adapter is created on first use, which happens when initView wires the lists.
     */
    private val searchTextAdapter by lazy { DramaSearchTextAdapter() }
    private val dramaListAdapter by lazy { MultiTypeAdapter() }
    private val searchResultAdapter by lazy { MultiTypeAdapter() }
    /**
     * A plain instance held by this fragment; its chasingResultLiveData drives the toasts and row
     * refreshes in createObserver.
     */
    private val chasingViewModel by lazy { DramaChasingViewModel() }
    private val proxyClick by lazy { ProxyClick() }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands proxyClick and the view model to the layout binding so layout expressions can call
        // the ProxyClick handlers and read view model state.
        mDatabind.setProxyClick(proxyClick)
        mDatabind.setViewModel(mViewModel)

        applyStatusBarPadding()
        initSearchInput()
        initTagFlow()
        initDramaList()
        initSearchResultList()
    }

    private fun applyStatusBarPadding() {
        StatusBarHelper.prepareStatusBar(activity)
        // Sizes flTranslucent to the status bar height so the content below it starts under the
        // status bar.
        mDatabind.flTranslucent.setViewHeight(StatusBarHelper.getStatusBarHeight(activity))
        StatusBarHelper.applyStatusBar(activity)
    }

    private fun initTagFlow() {
        mDatabind.rvResult.apply {
            // Wraps tags onto as many lines as they need, and auto-measure lets the list size
            // itself to its content.
            layoutManager = FlowLayoutManager().apply {
                isAutoMeasureEnabled = true
            }
            adapter = searchTextAdapter.apply {
                addChildClickViewIds(R.id.textView)
                // A tag tap only copies its text into the input and does not search; the text
                // watcher then shows the clear icon.
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.textView) {
                        mDatabind.searchEditText.setText(searchTextAdapter.data[position])
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchInput() {
        mDatabind.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reads the EditText itself rather than s, so the clear icon shows only while the
                // field holds text.
                if (mDatabind.searchEditText.text.isNullOrEmpty()) {
                    mDatabind.inputClearIv.gone()
                } else {
                    mDatabind.inputClearIv.visible()
                }
            }
        })
        // Hidden at start because the watcher fires only on later changes, not for the initial
        // empty text.
        mDatabind.inputClearIv.gone()
    }

    private fun initDramaList() {
        mDatabind.rvRecommend.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = dramaListAdapter.apply {
                // Popular searches arrive as one HomeListDramaListBean item, and its drama clicks
                // go through onDramaDetail with its throttle and null check.
                register(
                    HomeListDramaListBean::class.java,
                    DramaListItemViewBinder {
                        proxyClick.onDramaDetail(it)
                    }
                )
                register(
                    TitleBean::class.java,
                    ListTitleViewBinder()
                )
            }
        }
    }

    private fun initSearchResultList() {
        // Each load-more calls the same request again; the keyword and paging position stay in the
        // view model until onSearchInput resets them.
        mDatabind.smartRefreshLayout.setOnLoadMoreListener {
            mViewModel.requestSearchDramaList()
        }
        mDatabind.rvHot.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = searchResultAdapter.apply {
                // DramaBean rows forward chasing toggles to chasingViewModel, and TitleBean
                // renders the end-of-list footer added by the endReached observer.
                register(
                    DramaBean::class.java,
                    DramaSearchItemViewBinder(
                        setChasingDramaAction = { chasing, bean ->
                            chasingViewModel.setChasingDrama(chasing, bean)
                        },
                        clickAction = {
                            proxyClick.onDramaDetail(it)
                        }
                    )
                )
                register(
                    TitleBean::class.java,
                    ListTitleViewBinder()
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()


        mViewModel.searchHistory.observe(viewLifecycleOwner) {
            // Skips updates once the fragment is gone, so views are not touched after they are
            // torn down.
            if (isFragmentGone()) return@observe
            // hasHistory is false for a null or empty list.
            mViewModel.hasHistory.value = !it.isNullOrEmpty()
            searchTextAdapter.setList(it)
        }

        mViewModel.popularSearches.observe(viewLifecycleOwner) {
            if (isFragmentGone()) return@observe
            if (it == null) {
                dramaListAdapter.setItems(emptyList<Any>())
            } else {
                // The whole popular-searches object becomes one list item; null empties the list
                // instead.
                dramaListAdapter.setItems(listOf(it))
            }
            dramaListAdapter.notifyDataSetChanged()
        }

        mViewModel.dramaList.observe(viewLifecycleOwner) {
            if (isFragmentGone()) return@observe
            if (mViewModel.isLoading.value == true) mViewModel.isRefreshing.value = true
            if (it.isNullOrEmpty()) {
                mDatabind.emptyLay.visible()
                mDatabind.smartRefreshLayout.gone()
            } else {
                mDatabind.emptyLay.gone()
                mDatabind.smartRefreshLayout.visible()
                // Copies the view model's list into a new ArrayList, so the adapter never holds
                // the view model's own list.
                val result = arrayListOf<Any>().apply {
                    addAll(mViewModel.dramaList.value ?: emptyList())
                }
                searchResultAdapter.setItems(result)
                searchResultAdapter.notifyDataSetChanged()
            }
            // Ends whichever gesture is running, with success only when the page had items: an
            // empty page gives finishLoadMore(false) or finishRefresh(false).
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                mDatabind.smartRefreshLayout.finishRefresh(it.isEmpty().not())
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(it.isEmpty().not())
            }
        }

        mViewModel.endReached.observe(viewLifecycleOwner) {
            if (isFragmentGone()) return@observe
            if (mViewModel.isLoading.value == true) mViewModel.isRefreshing.value = true
            // On end of data the rows are rebuilt with a centred footer title. For example, 12
            // dramas give 13 items with the footer last, and load-more then stays off until the
            // next onSearchInput. When false, only the finish call below runs.
            if (it) {
                val result = arrayListOf<Any>().apply {
                    addAll(mViewModel.dramaList.value ?: emptyList())
                }
                if (result.isEmpty()) {
                    mDatabind.emptyLay.visible()
                    mDatabind.smartRefreshLayout.gone()
                } else {
                    mDatabind.emptyLay.gone()
                    mDatabind.smartRefreshLayout.visible()
                }
                result.add(TitleBean(Gravity.CENTER, "没有更多了~"))
                searchResultAdapter.setItems(result)
                searchResultAdapter.notifyDataSetChanged()
                mDatabind.smartRefreshLayout.setEnableLoadMore(false)
            }
            if (mDatabind.smartRefreshLayout.isRefreshing) {
                // Here success follows the endReached flag, so false ends the gesture as failed.
                mDatabind.smartRefreshLayout.finishRefresh(it)
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore(it)
            }
        }

        chasingViewModel.chasingResultLiveData.observe(viewLifecycleOwner) {
            if (isFragmentGone()) return@observe
            // first says whether chasing was set or cancelled; a null second marks that request as
            // failed.
            val chasing = it.first
            if (chasing) {
                if (it.second != null) {
                    ToastHelper.showToast("设置追剧成功")
                    // Only the row whose position the bean carries is redrawn. If the bean is
                    // null, row 0 is redrawn instead.
                    searchResultAdapter.notifyItemChanged(it.second?.local_list_position ?: 0)
                } else {
                    ToastHelper.showToast("设置追剧失败")
                }
            } else {
                if (it.second != null) {
                    ToastHelper.showToast("取消追剧成功")
                    searchResultAdapter.notifyItemChanged(it.second?.local_list_position ?: 0)
                } else {
                    ToastHelper.showToast("取消追剧失败")
                }
            }
        }

        mViewModel.clearHistoryResult.observe(viewLifecycleOwner) {
            if (it) {
                ToastHelper.showToast("清除成功")
            } else {
                ToastHelper.showToast("清除失败")
            }
            // History is reloaded on success and failure alike, so the tags and hasHistory match
            // what the view model now returns.
            mViewModel.requestSearchHistory()
        }
    }

    inner class ProxyClick {
        fun onDramaDetail(dramaBean: DramaBean?) {
            // Null beans are ignored, and repeat taps within 500 ms on the same key are dropped.
            if (dramaBean == null) return
            if (!ClickThrottle.check("onDramaDetail", 500)) return
            // A non-zero which_episode is copied into index so the detail opens at that episode; 0
            // leaves index as it was.
            if (dramaBean.which_episode != 0) {
                dramaBean.index = dramaBean.which_episode
            }
            startFragment(FeedDramaDetailFragment.newInstance(dramaBean, null, false))
        }

        fun onSearchInput() {
            if (!ClickThrottle.check("onSearchInput", 500)) return
            hideSoftKeyboard()
            val keyword = mDatabind.searchEditText.text.toString()
            // Only an empty string is rejected; whitespace-only text still searches. The keyboard
            // is already hidden at this point.
            if (keyword.isEmpty()) {
                ToastHelper.showToast("内容不能为空")
                return
            }
            mDatabind.searchEditText.clearFocus()
            // The order matters: paging state is reset before the new keyword is stored and
            // requested, and load-more is re-enabled after endReached may have disabled it.
            mViewModel.reset()
            mViewModel.keyword = keyword
            mViewModel.requestSearchDramaList()
            mDatabind.smartRefreshLayout.setEnableLoadMore(true)
        }

        fun onClearHistory() {
            if (!ClickThrottle.check("onClearHistory", 500)) return
            hideSoftKeyboard()
            // Clearing runs only if the dialog confirms, and its outcome comes back through
            // clearHistoryResult.
            ClearSearchHistoryDialog.show(mActivity) {
                mViewModel.clearSearchHistory()
            }
        }

        fun onClearInput() {
            if (!ClickThrottle.check("onClearInput", 500)) return
            hideSoftKeyboard()
            mDatabind.searchEditText.setText("")
            // Resets the loading flags and reloads history; the search result list itself is not
            // touched here.
            mViewModel.isRefreshing.value = false
            mViewModel.isLoading.value = false
            mViewModel.requestSearchHistory()
            hideSoftKeyboard()
        }

        fun onBack() {
            // Finishes the whole host activity rather than popping only this fragment.
            mActivity.finish()
        }
    }

    private fun hideSoftKeyboard() {
        // Any exception from the service lookup, the cast or hiding the keyboard is caught and
        // ignored, so this call never fails the click handler.
        runCatching {
            val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mDatabind.searchEditText.windowToken, 0)
        }
    }
}
