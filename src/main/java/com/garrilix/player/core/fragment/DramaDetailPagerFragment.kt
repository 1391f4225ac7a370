/*
 * Shows a vertical pager of drama episodes and moves one shared VideoView into whichever page
 * should play. Episode data comes from the view model's LiveData and is appended to a list that
 * the pager adapter also holds. The first play waits until the data has loaded and the fragment is
 * resumed, whichever happens last. Every play request first asks the presenter whether the episode
 * is blocked; if it is, the presenter loads it, and playback starts when the reward listener
 * fires. Page selections and player state changes go back to the presenter, and the playing
 * position and scroll direction go to the video cache.
 */
package com.garrilix.player.core.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.player.core.adapter.DramaDetailPagerAdapter
import com.garrilix.player.core.viewmodel.DramaDetailPagerViewModel
import com.garrilix.player.databinding.FragmentDramaDetailPagerBinding
import com.garrilix.player.widget.TikTokView
import com.garrilix.player.widget.controller.TikTokController
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import unnamed.DramaDetailParams
import unnamed.DramaDetailPresenter
import unnamed.Logger
import unnamed.TikTokRenderViewFactory
import unnamed.VideoCache
import unnamed.ViewUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class DramaDetailPagerFragment :
    BaseVmVbFragment<DramaDetailPagerViewModel, FragmentDramaDetailPagerBinding>() {

    /**
     * setParams should run before initView, which reads the id from here; without it the view
     * model gets an empty drama id.
     */
    private var params: DramaDetailParams? = null

    /**
     * A single player instance, built in initPlayer, that startPlay detaches from one page and
     * attaches to the next.
     */
    lateinit var videoView: VideoView
    private var controller: TikTokController? = null

    private lateinit var viewPager: ViewPager2
    private var recyclerView: RecyclerView? = null
    private var adapter: DramaDetailPagerAdapter? = null

    /**
     * The adapter holds this same list, so every change to it must be followed by the matching
     * notify call.
     */
    private val dramaList = ArrayList<DramasListBean.Data>()
    private var isDataLoaded: Boolean = false//是否数据已加载
    /**
     * The first selection of page 0 only sets this flag and is ignored, because firstPlay starts
     * page 0 itself; later selections of page 0 are handled normally.
     */
    private var pendingFirstPage: Boolean = false//首次选中0位置时不处理
    /**
     * Fallback start index, used when the arguments carry no index.
     */
    private var pendingIndex = 0
    private var presenter: DramaDetailPresenter? = null
    private var videoCache: VideoCache? = null

    /**
     * Lets STATE_PLAYING after STATE_PAUSED be reported as a resume and any other STATE_PLAYING as
     * a start.
     */
    var playState = -1 //上一次的播放状态，用于区分开始播放和恢复播放
    var curViewPagerPos = -1
        private set
    /**
     * The page whose container currently holds videoView; onPageSelected compares against it.
     */
    private var playingPosition = -1//正在播放的位置

    private var isResumed = false
    val TAG = "DramaDetailPagerFragment"

    fun setParams(params: DramaDetailParams) {
        Log.d(TAG, "setParams() called with: params = $params")
        this.params = params
        presenter = params.presenter
        pendingIndex = params.index
    }

    override fun createObserver() {
        // On refresh the removal is notified before clear, so it uses the old count. With 10 items
        // and a refresh bringing 5: remove 0..9, clear, oldSize 0, insert 0..4. Without refresh,
        // 10 old plus 5 new inserts at 10 with count 5. The presenter gets a copy of the list.
        mViewModel.dramaListLiveData.observe(this) { result ->
            if (result.isSuccess) {
                mViewBind.stateLayout.showContent()
                if (result.isRefresh) {
                    adapter!!.notifyItemRangeRemoved(0, dramaList.size)
                    dramaList.clear()
                }
                val oldSize = dramaList.size
                dramaList.addAll(result.data())
                adapter!!.notifyItemRangeInserted(oldSize, result.data().size)
                presenter?.onListUpdated(ArrayList(dramaList))

                isDataLoaded = true
                // If the fragment is not resumed yet, lazyLoadData starts playback later instead.
                if (isResumed) {
                    Log.e(TAG, "createObserver() called -firstPlay")
                    firstPlay()
                }
            } else {
                mViewBind.stateLayout.showError()
                presenter?.onLoadError(0, "请求失败，请稍后再试", emptyMap())
            }
        }
    }

    /**
     * After the presenter finishes loading a blocked episode, playback starts at the current pager
     * position.
     */
    private val rewardListener = object :DramaDetailPresenter.RewardListener{
        override fun onDramaRewardArrived() {
            Log.d(TAG, "onDramaRewardArrived() called")
            startPlay(curViewPagerPos)
        }
    }

    override fun initData() {
        super.initData()
        // A refresh tells the presenter first, then reloads with refresh = true, so the observer
        // replaces the list.
        mViewBind.stateLayout.onRefresh {
            presenter?.onRefresh(emptyMap())
            mViewModel.loadData(refresh = true)
        }
        mViewBind.stateLayout.showLoading()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.setDramaId(params?.id ?: "")
        Log.d(TAG, "initView() called with: savedInstanceState = $savedInstanceState")
        initViewPager()
        initPlayer()
        videoCache = VideoCache.create(requireContext())
    }

    /**
     * Covers data that arrived before the fragment was shown; the observer covers the reverse
     * order.
     */
    override fun lazyLoadData() {
        if (isDataLoaded) {
            Log.e(TAG, "lazyLoadData() called --firstPlay ")
            firstPlay()
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    private fun firstPlay() {
        // A reload while a video plays must not restart it.
        if (videoView.isPlaying) return // 刷新视频列表时，直接返回
        // An "index" argument takes priority over the index given by setParams.
        val index = arguments?.getInt(INDEX_ARG, pendingIndex) ?: pendingIndex
        Log.d(TAG, "firstPlay() called index = $index firstPlayIndex =$pendingIndex")
        // Posted so that it runs after the pager has handled the items just inserted.
        viewPager.post {
            // Page 0 is already current and its selection was ignored, so it is played directly.
            // Any other index jumps there without animation and relies on onPageSelected: index 3
            // leads to onPageSelected(3), then checkStartPlay(3).
            if (index == 0) {
                curViewPagerPos = index
                presenter?.onPlayPosition(index, emptyMap())
                checkStartPlay(index)
            } else {
                Log.e(TAG, "firstPlay() called setCurrentItem")
                viewPager.setCurrentItem(index, false)
            }
        }
    }

    //如果要播放的剧集被锁 则加载
    private fun checkStartPlay(position: Int) {
        Log.d(TAG, "checkStartPlay() called with: position = $position - -checkIsNeedBlock")
        // A blocked episode is handed to the presenter and is started later by rewardListener;
        // otherwise playback is posted so the page's views are bound first.
        if (checkIsNeedBlock(position)) {
            loadDramaAt(position)
        } else {
            viewPager.post {
                startPlay(position)
            }
        }
    }

    /**
     * Searches only the attached child views for the holder at this position. If the page is not
     * attached, nothing happens and playingPosition keeps its old value.
     */
    private fun startPlay(position: Int) {
        for (i in 0 until recyclerView!!.childCount) {
            val itemView = recyclerView!!.getChildAt(i)
            val holder = itemView.tag as DramaDetailPagerAdapter.ViewHolder
            if (holder.position != position) {
                continue
            }
            // The view is released and removed from its old container because it can have only one
            // parent when added below.
            videoView.release()
            ViewUtils.removeSelf(videoView)


            val drama: DramasListBean.Data = dramaList[position]
            val cache = videoCache!!
            val target = drama.originalVideoUrl
            cache.setCurrentUrl(target)
            Logger.log("startPlay: position: $position  url: $target")
            Log.d(TAG, "startPlay() called with: position = $position")
            videoView.setUrl(target)
            // Attaches this page's cover, progress view and bottom bar to the shared controller.
            controller!!.run {
                addControlComponent(holder.controlsCover, true)
                addControlComponent(holder.progressView, true)
                addControlComponent(holder.bottomBar, true)
            }
            // Index 0 puts the video under the container's other children.
            holder.playerContainer.addView(videoView, 0)
            videoView.start()

            playingPosition = position
            break
        }
    }


    private fun checkIsNeedBlock(position: Int): Boolean {
        // With no presenter, no episode is ever blocked.
        val isNeedBlock = presenter?.isNeedBlock(Any(), position, emptyMap()) ?: false
        Log.w(TAG, "checkIsNeedBlock() called position =$position, IsNeedBlock = $isNeedBlock")
        return isNeedBlock
    }

    private fun loadDramaAt(position: Int) {
        presenter?.loadDrama(Any(), position, rewardListener, emptyMap())
    }

    private fun initPlayer() {
        videoView = VideoView(requireContext())
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create())
        controller = TikTokController(requireContext()).also {
            videoView.setVideoController(it)
        }
        videoView.addOnStateChangeListener(playerListener)
    }

    private fun initViewPager() {
        viewPager = mViewBind.vpPlayer
        viewPager.run {
            // Keeps up to four pages on each side attached, so their holders stay among the
            // RecyclerView's children.
            offscreenPageLimit = 4
            adapter = DramaDetailPagerAdapter(dramaList).also {
                this@DramaDetailPagerFragment.adapter = it
                it.setItemListener(pagerAdapterListener)
            }
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // 绑定 ViewPager2 的滚动状态监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                private var isReverseScroll: Boolean = false
                private var lastPosition: Int = 0

                // A drag records the starting page. Idle ends the scroll in the cache; any other
                // state reports it as scrolling, both with the playing position and direction.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        lastPosition = viewPager.currentItem
                    }
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        videoCache!!.onPageScrollEnd(playingPosition, isReverseScroll)
                    } else {
                        videoCache!!.onPageScrolling(playingPosition, isReverseScroll)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Only a position different from the drag start changes the flag. Dragging
                    // back from page 5 reports position 4 and sets it true; a position above the
                    // start sets it false.
                    if (position == lastPosition) {
                        return
                    }
                    if (position < lastPosition) {
                        isReverseScroll = true
                    } else {
                        isReverseScroll = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (!pendingFirstPage && position == 0) {
                        pendingFirstPage = true
                        return
                    }
                    curViewPagerPos = position
                    Log.w(
                        TAG,
                        "onPageSelected() called with:mCurViewPagerPos = $curViewPagerPos position = $position isDataLoaded = $isDataLoaded"
                    )
                    // Leaving the playing page stops its video. Returning to the playing page
                    // keeps it and skips the restart.
                    if (curViewPagerPos != playingPosition) {
                        videoView.release()
                    }
                    if (position == playingPosition) {
                        return
                    }
                    checkStartPlay(position)
                    presenter?.onPlayPosition(position, emptyMap())
                }
            })
            // ViewPager2's first child is its internal RecyclerView, which startPlay scans for
            // holders.
            recyclerView = getChildAt(0) as RecyclerView
        }
    }

    private val playerListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            Log.d(TAG, "onPlayerStateChanged() called with: playerState = $playerState")
        }

        // Only playing, paused and completed are reported, but every state is stored in playState
        // for the next call.
        override fun onPlayStateChanged(state: Int) {
            Log.d(TAG, "onPlayStateChanged() called with: playState = $state")
            when (state) {
                VideoView.STATE_PLAYING -> {
                    if (playState == VideoView.STATE_PAUSED) {
                        presenter?.onPlayResumed(buildStatParams(playingPosition))
                    } else {
                        presenter?.onPlayStarted(buildStatParams(playingPosition))
                    }
                }

                VideoView.STATE_PAUSED -> {
                    presenter?.onPlayPaused(buildStatParams(playingPosition))
                }

                VideoView.STATE_PLAYBACK_COMPLETED -> {
                    presenter?.onPlayCompleted(buildStatParams(playingPosition))
                }
            }
            playState = state
        }

    }

    /**
     * The stats map always holds the view model's drama id; for example, playing position 2 of 30
     * episodes gives position=2 and total=30.
     */
    fun buildStatParams(position: Int): Map<String, Any> {
        return hashMapOf<String, Any>().also {
            it["dramaId"] = mViewModel.getDramaId()
            it["position"] = position
            it["total"] = dramaList.size
        }
    }

    /**
     * Both callbacks use curViewPagerPos rather than the position of the page that calls them.
     */
    private val pagerAdapterListener = object : TikTokView.PlayListener {
        override fun isBlocked(): Boolean {
            Log.d(TAG, "isBlocked() called -checkIsNeedBlock")
            return checkIsNeedBlock(curViewPagerPos)
        }

        override fun onRequestStartPlay() {
            checkStartPlay(curViewPagerPos)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause() called")
        // Cleared so that a data load while paused does not start playback.
        isResumed = false
        videoView?.pause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume() called")
        // Set before super.onResume, so anything the base class triggers from onResume already
        // sees the fragment as resumed.
        isResumed = true
        super.onResume()
        Log.d(TAG, "onResume() called -checkIsNeedBlock mCurViewPagerPos=$curViewPagerPos")
        videoView?.resume()
    }

    fun pauseVideo() {
        videoView?.pause()
    }

    fun resumeVideo() {
        videoView?.resume()
    }

    /**
     * Moving the pager triggers onPageSelected, which handles the blocking check and playback.
     */
    fun setCurrentDramaIndex(position: Int, smoothScroll: Boolean) {
        Log.e(TAG, "setCurrentDramaIndex() called with: position = $position, smoothScroll = $smoothScroll")
        if (mViewBind != null && mViewBind.vpPlayer != null) {
            mViewBind.vpPlayer.setCurrentItem(position, smoothScroll)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView() called")
        // initPlayer may not have run, and reading an unset lateinit property throws.
        if (::videoView.isInitialized) {
            videoView?.release()
        }

        videoCache?.release()
    }

    companion object {
        /**
         * Argument key that firstPlay reads, with pendingIndex as the default.
         */
        private val INDEX_ARG = "index"
    }

    /**
     * Returns zero as the base fragment's lazy-load time.
     */
    override fun lazyLoadTime(): Long {
        return 0
    }

}
