/*
 * Shows a vertically paged feed of drama detail pages with pull-to-refresh and load-more, and
 * drives a circular red-envelope countdown from whatever the current page is playing. The page
 * list comes from the view model's dramaList, and each change rebinds the whole pager adapter;
 * onResume asks for a first load while that list is still empty. Each detail page's playing flag
 * is passed into isPlaying only while that page is current, and isPlaying in turn resumes, starts
 * or pauses the countdown. The app-wide redEnvelope value decides whether the widget shows and how
 * it is configured, and progress is stored in SpUtils so it carries over when the widget is
 * configured again.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.feed.databinding.FragmentFeedFindDramaBinding
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ui.dialog.CircleRedEnvlopeDialog
import com.gallalor.feed.viewmodel.DramaFindViewModel
import com.gallalor.feed.widget.CircleRedEnvelopeView
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Logger
import unnamed.SpUtils
import unnamed.StatusBarUtils
import unnamed.setViewHeight

class FeedFindDramaFragment : BaseDbFragment<DramaFindViewModel, FragmentFeedFindDramaBinding>() {

    /**
     * Prefix used for the playing-state log lines so they can be filtered together.
     */
    private val tag = "DramaPage_" + FeedFindDramaFragment::class.java.simpleName

    /**
     * Kept in a field so the list observers can call notifyDataSetChanged; it stays null until
     * initList runs, and the ?. calls do nothing before then.
     */
    private var adapter: FragmentStateAdapter? = null

    /**
     * 是否处于播放中
     */
    private val isPlaying = MutableLiveData(false)

    /**
     * Holds the exact instance registered with observeForever, so onDestroyView can remove that
     * same instance.
     */
    private var playingObserver: Observer<Boolean>? = null

    /**
     * 初始化
     */
    private fun initList() {
        mDatabind.vp2.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            isUserInputEnabled = true
            // The pager's own state is not written to the saved instance state, so after the view
            // is recreated it is built only from the current adapter contents.
            isSaveEnabled = false
            // One page on each side is kept created, so neighbouring detail fragments exist and
            // may report playing; the relay below filters them out.
            offscreenPageLimit = 1
            this@FeedFindDramaFragment.adapter = object : FragmentStateAdapter(this@FeedFindDramaFragment) {
                override fun createFragment(position: Int): Fragment {
                    // A null list or a missing entry passes a null bean to newInstance.
                    val dramaBean = mViewModel.dramaList.value?.get(position)
                    val fragment =
                        FeedDramaDetailFragment.newInstance(dramaBean, null, true)
                    // Only the page at currentItem writes isPlaying. For example, with currentItem
                    // 3, a preloaded page 4 that emits true is ignored.
                    val playingRelay = Observer<Boolean> {
                        if (isInvalid()) return@Observer
                        if (position == mDatabind.vp2.currentItem) {
                            this@FeedFindDramaFragment.isPlaying.value = it
                        }
                    }
                    // observeForever is not tied to any lifecycle, so the relay is detached when
                    // the detail fragment is destroyed; otherwise it would stay attached to that
                    // fragment's live data.
                    val observer = LifecycleEventObserver { source, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            fragment.getIsPlaying().removeObserver(playingRelay)
                        }
                    }
                    fragment.getIsPlaying().observeForever(playingRelay)
                    fragment.lifecycle.addObserver(observer)

                    return fragment
                }

                override fun getItemCount(): Int {
                    // Zero while the list is null, so the pager stays empty until the first load
                    // arrives.
                    return mViewModel.dramaList.value?.size ?: 0
                }

            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A page change resets to false, which pauses the countdown until the new
                    // current page reports that it is playing.
                    this@FeedFindDramaFragment.isPlaying.value = false
                }
            })
        }
        mDatabind.vp2.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.dramaList.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            // An empty result ends the refresh or load-more as unsuccessful; the success toast
            // shows only on the refresh path.
            if (mDatabind.smartRefresh.isRefreshing()) {
                mDatabind.smartRefresh.finishRefresh(it.isNotEmpty())
                ToastHelper.showToast("刷新成功")
            } else {
                mDatabind.smartRefresh.finishLoadMore(it.isNotEmpty())
            }
            // Rebinds every page because the observer gets the whole list, not a diff of it.
            adapter?.notifyDataSetChanged()
            mDatabind.smartRefresh.setEnableAutoLoadMore(true)
        }
        mViewModel.noMoreData.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            if (it) {
                adapter?.notifyDataSetChanged()
                ToastHelper.showToast("没有更多了~")
                // Load-more stays off until the refresh listener turns it back on.
                mDatabind.smartRefresh.setEnableLoadMore(false)
            }
            if (mDatabind.smartRefresh.isRefreshing()) {
                mDatabind.smartRefresh.finishRefresh(it)
            } else {
                mDatabind.smartRefresh.finishLoadMore(it)
            }
        }
        // Only playing while resumed drives the countdown. With a timer present and state other
        // than 2 or 0, the timer is resumed; otherwise it is started. Anything else pauses it.
        playingObserver = Observer { playing ->
            Logger.d(tag, "FindPage isPlaying = $playing")
            if (isInvalid()) return@Observer
            if (playing == true && isResumed) {
                if (mDatabind.includeCircleRedEnvelope.countDownTimer != null && mDatabind.includeCircleRedEnvelope.state != 2 && mDatabind.includeCircleRedEnvelope.state != 0) {
                    mDatabind.includeCircleRedEnvelope.resumeCountDown()
                } else {
                    mDatabind.includeCircleRedEnvelope.startCountDown()
                }
            } else {
                mDatabind.includeCircleRedEnvelope.pauseCountDown()
            }
        }
        // Registered forever rather than to viewLifecycleOwner, so it must be removed in
        // onDestroyView.
        playingObserver?.let { isPlaying.observeForever(it) }
        // Only "1" shows the widget; any other value, null included, hides it.
        feedAppViewModel.redEnvelope.observe(viewLifecycleOwner) { redEnvelopInfo ->
            if (isInvalid()) return@observe
            if (redEnvelopInfo.find_circle_is_show == "1") {
                mDatabind.includeCircleRedEnvelope.visible()
                // A null count or duration becomes "0"; a non-numeric one throws in toInt or
                // toLong, and the rest of the block is skipped, so the widget is visible but not
                // configured.
                runCatching {
                    val maxNum = redEnvelopInfo.find_circle_num ?: "0"
                    val num = maxNum.toInt()
                    val duration = redEnvelopInfo.find_circle_duration ?: "0"
                    val times =
                        SpUtils.getInt("circle_red_envelope_times", 1)
                    mDatabind.includeCircleRedEnvelope.configure(times, num, duration.toLong())
                    mDatabind.includeCircleRedEnvelope.type = 2
                    mDatabind.includeCircleRedEnvelope.onCircleRedEnvelopeListener =
                        object : CircleRedEnvelopeView.OnCircleRedEnvelopeListener {
                            override fun onProgress(view: CircleRedEnvelopeView, progress: Int) {
                                super.onProgress(view, progress)
                                // Re-emitting the value below runs this observer again, so the
                                // widget is configured again with the progress just saved.
                                SpUtils.putInt("circle_red_envelope_times", progress)
                                // Re-emit the current value so observers refresh
                                feedAppViewModel.redEnvelope.value = feedAppViewModel.redEnvelope.value
                            }

                            override fun onFinished(view: CircleRedEnvelopeView) {
                                super.onFinished(view)
                                // Counts completed rounds; the widget is clicked automatically
                                // only on the first two (0 or 1), only once the count has reached
                                // the configured number, and only while the fragment is resumed.
                                val activeTimes = SpUtils.getInt(
                                    "circle_red_envelope_active_times", 0
                                )
                                if (num >= times) {
                                    SpUtils.putInt(
                                        "circle_red_envelope_active_times", activeTimes + 1
                                    )
                                    if (activeTimes == 0 ||  activeTimes == 1) {
                                        if (this@FeedFindDramaFragment.isResumed) {
                                            mDatabind.includeCircleRedEnvelope.performClick()
                                        }
                                    }
                                }
                            }
                        }
                    // Writing the same value back makes the playing observer run against the new
                    // configuration; a null value counts as false.
                    isPlaying.value = isPlaying.value ?: false
                }
            } else {
                mDatabind.includeCircleRedEnvelope.gone()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        mDatabind.smartRefresh.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        mDatabind.smartRefresh.setOnRefreshListener {
            mViewModel.refresh()
            mDatabind.smartRefresh.setEnableLoadMore(true)
        }
        mDatabind.includeCircleRedEnvelope.setOnClickListener {
            // The click is ignored when the throttle check under this key fails within its 500 ms
            // window.
            if (!unnamed.ClickThrottle.check("click_circle_red_envelop", 500)) return@setOnClickListener
            // Only state 2 opens the reward dialog, using the current redEnvelope value; if that
            // value is null, nothing happens.
            if (mDatabind.includeCircleRedEnvelope.state == 2) {
                feedAppViewModel.redEnvelope.value?.let {
                    CircleRedEnvlopeDialog.show(mActivity, it)
                }
            } else {
                ToastHelper.showToast("转满5圈才可领取高额奖励哦～")
            }
        }
        initList()
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(activity)
        // Sizes the translucent spacer to the status bar height so content starts below the
        // transparent status bar.
        mDatabind.flTranslucent.setViewHeight(StatusBarUtils.getStatusBarHeight(activity))
        StatusBarUtils.setLightStatusBar(activity)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        // Runs on every resume but loads only while the list is null or empty, so coming back to a
        // filled feed does not fetch again.
        if (mViewModel.dramaList.value.isNullOrEmpty()) {
            mViewModel.loadMore()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown whenever the fragment leaves the foreground; the playing observer
        // also refuses to run it unless the fragment is resumed.
        mDatabind.includeCircleRedEnvelope.pauseCountDown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the observeForever registration in createObserver, which runs for each view.
        playingObserver?.let { isPlaying.removeObserver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
