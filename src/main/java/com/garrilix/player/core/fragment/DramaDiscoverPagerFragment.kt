/*
 * Shows a vertical, full-screen feed of drama videos and plays one shared VideoView inside
 * whichever ViewPager2 page is selected. List results from the view model go through
 * handleListResult into videoList and the adapter, and the first refresh scrolls to the start
 * index. Selecting a page pauses the current playback and waits 300 ms. It then either asks the
 * page listener for a reward or moves the VideoView into the matching item's container. Scroll
 * states go to PreloadManager with the position actually playing, and player states become start,
 * resume, pause and completion callbacks on listeners that stay null, and are skipped, until
 * setParams runs.
 */
package com.garrilix.player.core.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter
import com.garrilix.player.core.viewmodel.DramaDiscoverPagerViewModel
import com.garrilix.player.databinding.FragmentDramaDiscoverPagerBinding
import com.garrilix.player.widget.controller.TikTokController
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import unnamed.DramaDiscoverParams
import unnamed.DramaFindListResult
import unnamed.DramaItemActionListener
import unnamed.DramaPageListener
import unnamed.PreloadManager
import unnamed.RenderViewFactories
import unnamed.VideoUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Receives pull-to-refresh and load-more from the refresh layout, and item clicks from the
 * adapter, which are passed on to itemActionListener.
 */
class DramaDiscoverPagerFragment :
    BaseVmVbFragment<DramaDiscoverPagerViewModel, FragmentDramaDiscoverPagerBinding>(),
    OnRefreshLoadMoreListener, DramaDiscoverPagerAdapter.ItemListener {

    val TAG = "DramaDiscoverPagerFragment"

    private var controller: TikTokController? = null
    /**
     * Start index from setParams, used only when the fragment arguments carry no ARG_INDEX.
     */
    private var initialIndex: Int = 0
    private var recyclerView: RecyclerView? = null

    private lateinit var viewPager: ViewPager2
    private var adapter: DramaDiscoverPagerAdapter? = null
    private var preloadManager: PreloadManager? = null
    /**
     * Last selected page, compared after the 300 ms delay to drop starts for pages the user has
     * already left.
     */
    private var curViewPagerPos = -1
    /**
     * Page whose item currently hosts the VideoView; it changes only when startPlay finds a
     * matching attached child, so it stays -1 until playback has started once.
     */
    private var currentPlayPosition = -1

    /**
     * Set by lazyLoadData; together with isDataLoaded, whichever of the lazy load or the first
     * refresh result arrives second triggers scrollToInitialItem.
     */
    private var lazyLoadPending = false
    private var isDataLoaded = false

    /**
     * The adapter holds this same list, so every change here is followed by a notify call.
     */
    private val videoList = ArrayList<DramaFindBean>()

    /**
     * One player instance that is detached and re-added to each page's container instead of one
     * per page.
     */
    var videoView: VideoView? = null
        private set
    private var firstPageHandled = false

    private var pageListener: DramaPageListener? = null
    private var itemActionListener: DramaItemActionListener? = null

    // 上一次回调的播放状态，-1 表示尚未回调
    var playState = -1


    /**
     * 监听播放状态
     */
    private val playerStateListener: BaseVideoView.OnStateChangeListener =
        object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                Log.d(TAG, "onPlayerStateChanged() called with: playerState = $playerState")
            }

            // A PLAYING state right after PAUSED is reported as a resume; any other previous
            // state, for example the initial -1, is reported as a start.
            override fun onPlayStateChanged(state: Int) {
                Log.d(TAG, "onPlayStateChanged() called with: playState = $state")
                when (state) {
                    BaseVideoView.STATE_PLAYING -> {
                        Log.e("CustomExoMediaPlayer", "onPlayStateChanged() called with: viewPagerStart " + lifecycle.currentState)
                        if (playState == BaseVideoView.STATE_PAUSED) {
                            pageListener?.onPlayResumed(emptyMap())
                        } else {
                            pageListener?.onPlayStarted(emptyMap())
                        }
                    }

                    BaseVideoView.STATE_PAUSED -> {
                        pageListener?.onPlayPaused(emptyMap())
                    }

                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        pageListener?.onPlayCompleted(emptyMap())
                    }
                }
                // Updated after the when block so the PAUSED check above still sees the previous
                // state.
                playState = state
            }
        }

    private val rewardListener = object : DramaPageListener.RewardListener {
        // Starts the page selected now, which may differ from the page the reward was requested
        // for if the user swiped meanwhile.
        override fun onDramaRewardArrived() {
            Log.d(TAG, "onDramaRewardArrived() called")
            startPlay(curViewPagerPos)
        }
    }

    private fun initViewPager() {
        viewPager = mViewBind.vpPlayer
        // Keeps up to four pages on each side attached, so startPlay can usually find a
        // neighbour's item view among the RecyclerView children.
        viewPager.offscreenPageLimit = 4
        adapter = DramaDiscoverPagerAdapter(videoList)
        adapter?.setItemListener(this)
        viewPager.adapter = adapter
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var isReverseScroll: Boolean = false
            private var lastPosition: Int = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // If the drag started on page 5 and this reports 4, the scroll is reverse; reports
                // equal to the start page leave the flag unchanged.
                if (position == lastPosition) return
                isReverseScroll = position < lastPosition
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Captured only when a drag begins, so programmatic page changes do not move
                    // it.
                    lastPosition = viewPager.currentItem
                }

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Passes the page that is playing, not the page being selected; it only
                    // changes once startPlay succeeds.
                    preloadManager!!.onScrollSettled(currentPlayPosition, isReverseScroll)
                } else {
                    // Dragging and settling both count as active scrolling.
                    preloadManager!!.onScrollActive(currentPlayPosition, isReverseScroll)
                }
            }

            override fun onPageSelected(position: Int) {
                Log.d(TAG, "onPageSelected() called with: position = $position")
                super.onPageSelected(position)
                // 首次选中第 0 页时只做标记，不做处理
                if (!firstPageHandled && position == 0) {
                    // The first page is started through setCurrentItemDeferred, which calls
                    // checkStartPlay itself.
                    firstPageHandled = true
                    return
                }
                Log.w(TAG, "onPageSelected() called with:mCurViewPagerPos = $curViewPagerPos position = $position isDataLoaded = $isDataLoaded")
                // ViewPager 页面选中回调
                pageListener?.onPageSelected(position, emptyMap())

                curViewPagerPos = position

                if (curViewPagerPos != currentPlayPosition) {
                    Log.d(TAG, "onPageSelected()-pause called with: position = $position")
                    videoView?.pause()
                }

                // Returning to the page that is already playing is not paused above and needs no
                // restart.
                if (position == currentPlayPosition) {
                    Log.d(TAG, "onPageSelected()-start called with: position = $position")
                    return
                }

                // Debounces quick swipes: going 3→4→5 within 300 ms starts only page 5, because
                // curViewPagerPos is no longer 4 when page 4's check runs.
                lifecycleScope.launch {
                    delay(300)
                    if (curViewPagerPos == position)
                        checkStartPlay(position)
                }
            }
        })

        // viewPager2内的第一个View是个RecyclerView
        recyclerView = viewPager.getChildAt(0) as RecyclerView
    }

    private fun checkStartPlay(position: Int) {
        // With no page listener, nothing is blocked and playback starts directly.
        if (checkIsNeedBlock(position)) {
            requestDramaReward(position)
        } else {
            Log.e(TAG, "checkStartPlay() called with: position = $position")
            // Posted so the pager has laid out and bound the item view before startPlay scans the
            // children.
            viewPager.post { startPlayDeferred(position) }
        }
    }

    private fun initVideoView() {
        videoView = VideoView(requireContext())
        videoView?.setRenderViewFactory(RenderViewFactories.defaultFactory())
        controller = TikTokController(requireContext())
        videoView?.setVideoController(controller)
        videoView?.addOnStateChangeListener(playerStateListener)
    }

    private fun checkIsNeedBlock(position: Int): Boolean {
        val isNeedBlock = pageListener?.isNeedBlock(Any(), position, emptyMap()) ?: false
        Log.d(TAG, "checkIsNeedBlock() called IsNeedBlock = $isNeedBlock")
        return isNeedBlock
    }

    override fun createObserver() {
        mViewModel.listResult.observe(this) { result -> handleListResult(result) }
    }

    /**
     * Success merges data into the list and updates the no-more-data footer; failure keeps the
     * current list and only reports an error.
     */
    private fun handleListResult(result: DramaFindListResult) {
        if (result.isSuccess) {
            mViewBind.stateLayout.showContent()
            // 下拉刷新必须先清空现有数据，再添加新的数据
            if (result.isRefresh) {
                videoList.clear()
            }
            // After a refresh clear this is 0; when loading more onto 10 items with 10 new ones,
            // rows 10..19 are inserted.
            val oldSize = videoList.size
            videoList.addAll(result.data)
            if (result.isRefresh) {
                Log.d(TAG, "createObserver() called notifyDataSetChanged")
                adapter!!.notifyDataSetChanged()
            } else {
                Log.d(TAG, "createObserver() called notifyItemRangeInserted")
                adapter!!.notifyItemRangeInserted(oldSize, result.data.size)
            }

            isDataLoaded = true
            // Only refresh results complete a pending lazy load, so a load-more result never
            // rescrolls.
            if (lazyLoadPending && result.isRefresh) {
                scrollToInitialItem()
            }

            // A short page marks the end, for example 7 items with a page size of 10; an empty
            // page does too.
            if (result.data.size < mViewModel.getPageSize()) {
                mViewBind.refreshLayout.setNoMoreData(true)
            } else {
                mViewBind.refreshLayout.setNoMoreData(false)
            }

            mViewBind.refreshLayout.closeHeaderOrFooter()
        } else {
            pageListener?.showError(0, "请求失败，请稍后再试", emptyMap())
            mViewBind.refreshLayout.closeHeaderOrFooter()
        }
    }

    private fun scrollToInitialItem() {
        // An index in the fragment arguments wins over the one from setParams.
        val targetIndex = arguments?.getInt(ARG_INDEX, initialIndex) ?: initialIndex
        viewPager.post {
            setCurrentItemDeferred(targetIndex)
        }
    }

    private fun setCurrentItemDeferred(position: Int) {
        // ViewPager2 does not report selecting the page it already shows, so page 0 is selected
        // and started by hand here.
        if (position == 0) {
            curViewPagerPos = position
            pageListener?.onPageSelected(position, emptyMap())
            checkStartPlay(position)
        } else {
            // Other pages go through onPageSelected and its 300 ms delayed start.
            viewPager.setCurrentItem(position, false)
        }
    }

    private fun startPlayDeferred(position: Int) {
        startPlay(position)
    }

    private fun requestDramaReward(position: Int) {
        pageListener?.requestReward(Any(), position, rewardListener, emptyMap())
    }

    /**
     * Only attached children have holders to compare against, and each item view's tag must hold
     * its ViewHolder. If the page is not attached, nothing happens and currentPlayPosition keeps
     * its old value.
     */
    private fun startPlay(position: Int) {
        for (i in 0 until recyclerView!!.childCount) {
            val itemView = recyclerView!!.getChildAt(i)
            val viewHolder = itemView.tag as DramaDiscoverPagerAdapter.ViewHolder
            if (viewHolder.position == position) {
                // A View can have only one parent, so the player is released and removed from the
                // previous page first.
                videoView?.release()
                VideoUtils.detachFromParent(videoView)

                val bean = videoList[position]
                val videoUrl = bean.originalVideoUrl
                preloadManager!!.preload(videoUrl)
                Log.d(TAG, "startPlay: position: $position  url: $videoUrl")
                videoView?.setUrl(videoUrl)

                controller!!.addControlComponent(viewHolder.titleView, true)
                controller!!.addControlComponent(viewHolder.bottomView, true)
                controller!!.addControlComponent(viewHolder.centerView, true)
                // Index 0 places the video below the item's other views.
                viewHolder.container.addView(videoView, 0)
                Log.e("CustomExoMediaPlayer", "startPlay() called with: viewPagerStart " + lifecycle.currentState)
                videoView?.start()
                Log.e("CustomExoMediaPlayer", "startPlay()222 called with: viewPagerStart " + lifecycle.currentState)
                currentPlayPosition = position
                break
            }
        }
    }

    override fun dismissLoading() {
    }

    override fun initData() {
        super.initData()
        // Retry from the empty or error state reloads as a refresh, so the list is cleared first.
        mViewBind.stateLayout.onRefresh {
            pageListener?.onRefreshRequested(emptyMap()) // 空态重试
            mViewModel.loadData(true) // 空态重试
        }
        mViewBind.stateLayout.showLoading()
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "initView() called with: savedInstanceState = $savedInstanceState")
        initViewPager()
        initVideoView()
        mViewBind.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Released in onDestroyView together with the VideoView, and created again here when a new
        // view is built.
        preloadManager = PreloadManager.create(requireContext());
    }

    override fun lazyLoadData() {
        // Remembered so a refresh result that arrives later can still do the initial scroll.
        lazyLoadPending = true
        if (isDataLoaded) {
            scrollToInitialItem()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy() called")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Player and preloader are torn down with the view, because both are built in initView.
        videoView?.release()
        preloadManager?.release()
    }

    override fun onItemClick(item: DramaFindBean?) {
        itemActionListener?.onItemClick(item)
    }

    override fun onItemLongClick(item: DramaFindBean?) {
        itemActionListener?.onItemLongClick(item)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false appends the next page through handleListResult.
        mViewModel.loadData(false)
    }

    override fun onPause() {
        super.onPause()
        Log.w("CustomExoMediaPlayer", "onPause() called with: viewPagerStart " + lifecycle.currentState)
        // Paired with resume in onResume so playback follows the fragment's visibility.
        videoView?.pause()
        Log.w("CustomExoMediaPlayer222", "onPause() called with: viewPagerStart " + lifecycle.currentState)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true makes handleListResult clear the list before adding the results.
        mViewModel.loadData(true)
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    /**
     * Changing the page here still goes through onPageSelected, so playback starts after the same
     * delay.
     */
    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        if (mViewBind != null && mViewBind.vpPlayer != null) {
            mViewBind.vpPlayer.setCurrentItem(position, smoothScroll)
        }
    }

    /**
     * Stores the listeners and start index; the arguments index overrides initialIndex in
     * scrollToInitialItem.
     */
    fun setParams(params: DramaDiscoverParams) {
        Log.d(TAG, "setParams() called with: params = $params")
        pageListener = params.pageListener
        itemActionListener = params.itemActionListener
        initialIndex = params.initialIndex
    }

    override fun showLoading(message: String) {
    }


    companion object {
        /**
         * Fragment argument key for the start page, read in scrollToInitialItem.
         */
        private const val ARG_INDEX = "index"
    }
}
