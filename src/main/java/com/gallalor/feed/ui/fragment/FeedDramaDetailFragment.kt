/*
 * Runs a short-drama player screen in two modes: a full mode with back navigation, an episode
 * picker and a circle red-envelope countdown, and a feed mode that steps to the next episode
 * instead. newInstance stores the drama and its info before the fragment attaches. initData then
 * either fetches the config or pushes the given info into dramaInfo. Every dramaInfo emission
 * rebuilds a child MixDramaPlayerFragment, whose listener gates each episode with
 * checkEpisodePlayable, reports watch events and posts isPlayingState. In full mode isPlayingState
 * drives the envelope countdown through a forever observer, which onDestroy removes.
 */
package com.gallalor.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.R
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.DramaInfoBean
import com.gallalor.feed.databinding.FragmentFeedDramaDetailBinding
import com.gallalor.feed.ext.EpisodeLockChecker
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ui.dialog.CircleRedEnvlopeDialog
import com.gallalor.feed.ui.dialog.FeedDramaSelectDialog
import com.gallalor.feed.ui.dialog.FeedUnlockDramaDialog
import com.gallalor.feed.viewmodel.DramaDetailViewModel
import com.gallalor.feed.widget.CircleRedEnvelopeView
import com.gallalor.mixdrama.ui.fragment.MixDramaPlayerFragment
import com.garrilix.common.app.AppController
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdDisplayHelper
import unnamed.ClickThrottle
import unnamed.DramaItem
import unnamed.DramaPlayerListener
import unnamed.Logger
import unnamed.SpUtil
import unnamed.StatusBarUtil
import unnamed.setViewHeight

/**
 * isFeedMode is a constructor argument; newInstance passes it and also fills drama and info.
 */
class FeedDramaDetailFragment(private val isFeedMode: Boolean = false) :
    BaseDbFragment<DramaDetailViewModel, FragmentFeedDramaDetailBinding>() {
    /**
     * updateEpisodeDisplayViews runs here before any player exists, so both episode labels read
     * "第0集" until onPlay or onChange refreshes them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.presenter = ActionHandler()
        // 状态栏占位区域高度设为状态栏高度
        adjustStatusBarPlaceholder()

        // 初始化集数显示
        updateEpisodeDisplayViews()
        // Seeds the last picked episode from the drama's index, or 0 without a drama; the picker's
        // detach listener reads it later.
        episodeIndex = drama?.index ?:0
        
        // Taps go through onCircleRedEnvelopeClick, which is throttled and only opens the reward
        // dialog in state 2.
        mDatabind.includeCircleRedEnvelope.setOnClickListener(this::onCircleRedEnvelopeClick)
        mDatabind.includeCircleRedEnvelope.bindLifecycle(this)
        // ACTION_UP on blockView is consumed while the current episode is locked, so the player
        // underneath gets no tap.
        mDatabind.blockView.setOnTouchListener(this::onBlockTouch)

    }

    /**
     * Both branches end in the dramaInfo observer in createObserver, which builds the player. When
     * both drama and info are null, nothing is requested and no player is built.
     */
    override fun initData() {
        super.initData()
        if (info == null){
            drama?.let {
                // A null drama_id is sent as an empty string.
                mViewModel.requestDramaConfig(it.drama_id?:"")
            }
        }else{
            mViewModel.dramaInfo.value = info
        }
    }


    /**
     * Only full mode shows the envelope, and only when find_circle_is_show is "1"; any other
     * value, null included, hides it.
     */
    private fun updateCircleRedEnvelopeView(data: CircleRedEnvelopBean) {
        if (isPageDestroyed()) {
            return
        }
        // Feed 模式下不显示红包
        if (isFeedMode) {
            return
        }
        if (data.find_circle_is_show == "1") {

            mDatabind.includeCircleRedEnvelope.visible()

            // A non-numeric count or duration throws inside runCatching. The view is then already
            // visible, but configure and the listener are skipped.
            runCatching {
                // Null fields fall back to "0", so num and duration become 0.
                val num = (data.find_circle_num ?: "0").toInt()
                val duration = (data.find_circle_duration ?: "0").toLong()
                // Progress saved by onProgress below, read once here. Before any progress is saved
                // it defaults to 1.
                val circleRedEnvelopeTimes = SpUtil.getInt(
                    "circle_red_envelope_times",
                    1
                )
                mDatabind.includeCircleRedEnvelope.configure(
                    current = circleRedEnvelopeTimes,
                    total = num,
                    realTimeSeconds = duration
                )
                mDatabind.includeCircleRedEnvelope.type = 2
                mDatabind.includeCircleRedEnvelope.onCircleRedEnvelopeListener =
                    object :
                        CircleRedEnvelopeView.OnCircleRedEnvelopeListener {
                        override fun onFinished(view: CircleRedEnvelopeView) {
                            super.onFinished(view)
                            if (isPageDestroyed()) {
                                return
                            }
                            val activeTimes =
                                SpUtil.getInt(
                                    "circle_red_envelope_active_times",
                                    0
                                )

                            // Compares the configured total with the progress read at configure
                            // time, not the latest value. Example: num 5 and saved times 3 counts
                            // one activation.
                            if (num >= circleRedEnvelopeTimes) {
                                SpUtil.putInt(
                                    "circle_red_envelope_active_times",
                                    activeTimes + 1
                                )
                                // activeTimes is the value before the increment, so only the first
                                // two activations auto-click. A third finish reads 2, stores 3 and
                                // does not click.
                                if ((activeTimes == 0 || activeTimes == 1) && this@FeedDramaDetailFragment.isResumed) {
                                    mDatabind.includeCircleRedEnvelope.performClick() // 自动激活
                                }
                            }

                        }

                        override fun onProgress(
                            view: CircleRedEnvelopeView,
                            progress: Int
                        ) {
                            super.onProgress(view, progress)
                            // Every progress tick is persisted, so the next configure resumes from
                            // it.
                            SpUtil.putInt(
                                "circle_red_envelope_times",
                                progress
                            )
                        }
                    }
            }
            // Re-setting the current value (null becomes false) notifies observers, so
            // onPlayingChanged reevaluates the countdown against the freshly configured view.
            isPlayingState.value = isPlayingState.value == true

        } else {
            mDatabind.includeCircleRedEnvelope.gone()
        }
    }

    /**
     * Feed mode always hides the envelope; in full mode a chased drama hides it and an unchased
     * one shows it.
     */
    private fun onCircleVisibilityChanged(isChasing: Boolean) {
        if (isChasing || isFeedMode) {
            mDatabind.includeCircleRedEnvelope.gone()
        } else {
            mDatabind.includeCircleRedEnvelope.visible()
        }
    }

    /**
     * Bound as the layout presenter in initView; data binding calls these methods from click
     * handlers.
     */
    inner class ActionHandler {

        /**
         * Ignores taps within 500 ms and does nothing until both the drama and its info are
         * loaded.
         */
        fun onSelectDramaClick() {
            if (!ClickThrottle.canClick("selectDramaIndex", 500)) return
            if (drama == null || info == null) {
                return
            }
            
            // Feed 模式：跳转到下一集
            if (isFeedMode) {
                // Opens a new full-mode page on a copy of the drama with index plus one, so the
                // current drama's index is unchanged. Example: episode 3 opens 4.
                val nextFragment = newInstance(drama?.copy()?.apply {
                    index += 1
                }, info, false)
                startFragment(nextFragment)
                return
            }
            
            // 非 Feed 模式：显示 FeedDramaSelectDialog
            if (selectDialog == null) {
                // The picker is built once and cached in selectDialog; later taps reuse it and
                // only refresh its data below.
                val builder = XPopup.Builder(mActivity)
                builder.enableDrag(false)
                val dialog = FeedDramaSelectDialog(mActivity).apply {
                    setOnDPDrameItemClickListener(object : FeedDramaSelectDialog.OnDPDrameItemClickListener {
                        override fun onItemClick(position: Int) {
                            info?.let {
                                // checkEpisodePlayable also shows the unlock dialog for a locked
                                // episode. Each pick is kept in episodeIndex so the detach
                                // listener below leaves playback paused on a locked one.
                                if (checkEpisodePlayable(position, it)) {
                                    // 可以播放，切换到所选集数
                                    drama?.index = position
                                    episodeIndex = position
                                    // Skips setting the index when the player is already on that
                                    // episode.
                                    if (playerFragment?.playerEvents?.getCurrentDramaIndex() != position) {
                                        playerFragment?.playerEvents?.setCurrentDramaIndex(position)
                                    }
                                } else {
                                    episodeIndex = position
                                }
                            }
                            selectDialog?.dismiss()
                        }
                    })
                    // 设置 BottomPopup 的 attach/detach 监听
                    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Playback pauses while the picker is on screen.
                            playerFragment?.playerEvents?.pause()
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            // 非会员且集数需要付费时，不恢复播放
                            val data = info ?: return
                            // Resumes only when nothing is playing and the remembered episodeIndex
                            // needs no payment, so closing after picking a locked episode stays
                            // paused.
                            if (isPlayingState.value == false) {
                                if (!EpisodeLockChecker.needsPayment(episodeIndex, data)) {
                                    playerFragment?.playerEvents?.play()
                                }
                            }
                        }
                    })
                }
                builder.asCustom(dialog)
                dialog.show()
                selectDialog = dialog
            }
            
            // Covers reuse: a cached but dismissed picker is shown again.
            if (selectDialog?.isShow() != true) {
                selectDialog?.show()
            }
            
            // Builds the set of open episode numbers for the picker. Example: empty ji_shu,
            // duanju_mianfei_num 5, not a member and no ad privilege gives {1..5}. A member with
            // total_drama_num 80 gives {1..80}.
            drama?.let { drama ->
                val set = info?.ji_shu?.toMutableSet() ?: mutableSetOf()
                // 如果没有返回ji_shu，使用免费集数作为后备
                if (set.isEmpty()) {
                    val freeEpisodes = info?.duanju_mianfei_num ?: 0
                    if (freeEpisodes > 0) {
                        for (i in 1..freeEpisodes) set.add(i)
                    }
                }
                // A null total_drama_num counts as 1, so only episode 1 is added.
                if (info?.is_member == 1 || (info?.ad_privilege_time ?: 0) > 0) {
                    for (i in 1..(info?.total_drama_num ?: 1)) set.add(i)
                }
                if (selectDialog is FeedDramaSelectDialog) {
                    (selectDialog as FeedDramaSelectDialog).setDrama(
                        drama,
                        set,
                        playerFragment?.playerEvents?.getCurrentDramaIndex() ?: 1
                    )
                }
            }
        }

        /**
         * zhuiju 0 requests chasing, any other value requests cancelling. The outcome arrives
         * through the chasingDrama observer in createObserver.
         */
        fun onChaseClick() {
            if (!ClickThrottle.canClick("setChasing", 200)) return
            drama?.let {
                mViewModel.setChasingDrama(it.zhuiju == 0, it)
            }
        }


        fun onBackClick() {
            // Finishes the hosting activity instead of popping this fragment.
            mActivity.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // topActivity is preferred so the ad attaches to the screen still alive after this one
        // goes; mActivity is the fallback.
        if (!isFeedMode) {
            info?.let {
                // The return interstitial is only for full mode, and only when
                // drama_play_return_eject_ad is 1. It plays over the screen the user returns to.
                if (it.drama_play_return_eject_ad == 1) {
                    AdDisplayHelper.loadAd(
                        AppController.instance.topActivity() ?: mActivity,
                        "从剧集播放页返回插全屏广告"
                    )
                }
            }
        }
        // An observeForever observer has no lifecycle owner, so it must be removed by hand here.
        playingObserver?.let {
            isPlayingState.removeObserver(it)
        }
        playerFragment?.playerEvents?.destroy()
    }

    /**
     * Recomputes every label from the current drama and player index. Init, onPlay, onChange and
     * successful chase results all call it.
     */
    @SuppressLint("SetTextI18n")
    private fun updateEpisodeDisplayViews() {
        if (isFeedMode) {
            // Feed 模式：隐藏返回按钮与标题，显示"下一集"
            mDatabind.backIv.gone()
            mDatabind.backTitleTv.gone()
            // Feed mode turns the bottom button into a next-episode action, which
            // ActionHandler.onSelectDramaClick handles.
            mDatabind.bottomButton.text = "下一集"
        } else {
            // 非 Feed 模式：显示返回按钮与标题，显示"选集"
            mDatabind.backIv.visible()
            mDatabind.backTitleTv.visible()
            mDatabind.bottomButton.text = "选集"
        }

        // 以下信息在 Feed 和非 Feed 模式都显示
        if (drama?.zhuiju == 0) {
            // The label and icon follow drama.zhuiju: 0 shows the not-chased pair, any other value
            // the chased pair.
            mDatabind.actionButton.text = "追剧"
            mDatabind.actionButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.icon_jc_zj_drama_nor,
                0,
                0
            )
        } else {
            mDatabind.actionButton.text = "已追剧"
            mDatabind.actionButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.icon_jc_zj_drama_pre,
                0,
                0
            )
        }

        // 更新集数显示
        mDatabind.currentIndexTv.text = "第${playerFragment?.playerEvents?.getCurrentDramaIndex() ?: 0}集"
        // Both labels show the player's current episode, or 0 before a player exists.
        mDatabind.backTitleTv.text = "第${playerFragment?.playerEvents?.getCurrentDramaIndex() ?: 0}集"
        mDatabind.titleTv.text = drama?.drama_name ?: ""
        // A null drama shows an empty title and a total of 0.
        mDatabind.totalTv.text = "共${drama?.totalOfEpisodes ?: 0}集"
    }

    private fun onFollowEvent(dramaId: String?) {
        if (isPageDestroyed()) return
        // "*" refreshes this page's drama whatever it is. A matching id also works out which
        // episode the rebuilt player should open on.
        if (dramaId == "*") {
            mViewModel.requestDramaConfig(drama?.drama_id ?: "")
        } else if (dramaId == drama?.drama_id) {
            // pendingIndex becomes the largest of ji_shu and its current value. Example: ji_shu
            // [1,2,7] from -1 gives 7.
            info?.ji_shu?.forEach {
                pendingIndex = max(pendingIndex, it)
            }
            if (pendingIndex == -1){
                // With no ji_shu the target is the first paid episode, capped at the total.
                // Example: 5 free of 80 gives 6; 80 free of 80 gives 80.
                pendingIndex = min((info?.duanju_mianfei_num ?: 0) + 1, info?.total_drama_num ?: 1)
            }
            // The refreshed info re-enters the dramaInfo observer, which rebuilds the player and
            // consumes pendingIndex.
            mViewModel.requestDramaConfig(drama?.drama_id ?: "")
        }
    }

    /**
     * Runs on every dramaInfo emission, so each config refresh replaces the child player and its
     * listener.
     */
    private fun initDramaFragment() {
        val dramaBean = drama ?: return
        val playList = DramaItem().apply {
            name = dramaBean.drama_id
            count = dramaBean.meiti
            setSubtitle(dramaBean.drama_name)
            url = dramaBean.coverImgUrl
            setExtra(dramaBean.introduce)
            setDescription(dramaBean.totalOfEpisodes.toString())
            cover = dramaBean.compilationsId
            position = dramaBean.index
        }
        // 追剧事件得到的待定位集数
        if (pendingIndex != -1) {
            playList.position = pendingIndex
            pendingIndex = -1
        }
        val fragment = MixDramaPlayerFragment(playList)
        playerFragment = fragment
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(com.gallalor.mixdrama.R.id.drama_container, fragment)
        // commitNowAllowingStateLoss runs the replace immediately, so playerFragment is in place
        // before the listener is attached.
        transaction.commitNowAllowingStateLoss()

        playerFragment?.setPlayerListener(object : DramaPlayerListener {
            // job and lastIndex belong to this listener, so they start fresh with each rebuilt
            // player.
            private var job: Job? = null
            private var lastIndex = -1

            override fun onPlay(info: Map<String, Any?>?) {
                Logger.d(
                    logTag,
                    "onPlay $info"
                )
                val detail = this@FeedDramaDetailFragment.info ?: return
                // Defaults to 1 when the player has no index.
                val episodeIndex = playerFragment?.playerEvents?.getCurrentDramaIndex() ?: 1

                // checkEpisodePlayable also opens the unlock dialog for a locked episode while the
                // page is resumed.
                if (checkEpisodePlayable(episodeIndex, detail)) {
                    // 可以正常播放，上报观看行为
                    val index = playerFragment?.playerEvents?.getCurrentDramaIndex()
                    mViewModel.reportWatchDrama(
                        dramaBean.drama_id.toString(),
                        "${index}",
                        type = "0"
                    )
                    // Cancels the pending 10 s report, so switching episodes quickly sends type
                    // "1" only for an episode watched for 10 s. lifecycleScope also cancels it
                    // when the fragment is destroyed.
                    job?.let {
                        if (it.isActive == true) it.cancel()
                    }
                    job = lifecycleScope.launch {
                        delay(10000)
                        mViewModel.reportWatchDrama(
                            dramaBean.drama_id.toString(),
                            "${index}",
                            type = "1"
                        )
                    }

                    // 更新播放状态（用于圆圈红包等）
                    isPlayingState.postValue(true)
                    // Hides the touch blocker so taps reach the player again.
                    mDatabind.blockView.gone()
                } else {
                    // 不能播放（需要付费等），暂停播放
                    playerFragment?.playerEvents?.pause()
                    // Shows the blocker, so ACTION_UP goes to onBlockTouch and the unlock dialog
                    // instead of the player.
                    mDatabind.blockView.visible()
                }
                updateEpisodeDisplayViews()
            }

            override fun onPause(info: Map<String, Any?>?) {
                Logger.d(
                    logTag,
                    "onPause $info"
                )
                // postValue delivers on the main thread. In full mode this pauses the envelope
                // countdown through onPlayingChanged.
                isPlayingState.postValue(false)
            }

            override fun onChange(pre: Int, info: Map<String, Any?>?) {
                Logger.d(
                    logTag,
                    "onChange $info"
                )

                updateEpisodeDisplayViews()

                // 集数切换时广告计数（只在集数真正改变时才计数）
                this@FeedDramaDetailFragment.info?.let {
                    // Counts only when the episode being left (pre) was free and differs from the
                    // last counted one. Leaving a locked episode, or reporting the same pre twice,
                    // is not counted.
                    if (!EpisodeLockChecker.needsPayment(
                            pre,
                            it
                        ) && lastIndex != pre
                    ) {
                        lastIndex = pre
                        countAdPlay()
                    }
                }
            }

            // Feed mode always loops back to episode 1; otherwise it wraps only after the last
            // episode. The type "2" report reads the index after any reset, so 80 of 80 is
            // reported as "1". Playing has stopped until the next onPlay.
            override fun onEnd(info: Map<String, Any?>?) {
                // Feed mode always sets episode 1 again; full mode sets it only after the last
                // episode.
                isPlayingState.postValue(false)
                if (isFeedMode){
                    playerFragment?.playerEvents?.setCurrentDramaIndex(1)
                }else if (playerFragment?.playerEvents?.getCurrentDramaIndex() == this@FeedDramaDetailFragment.info?.total_drama_num) {
                    playerFragment?.playerEvents?.setCurrentDramaIndex(1)
                }
                mViewModel.reportWatchDrama(
                    dramaBean.drama_id.toString(),
                    "${playerFragment?.playerEvents?.getCurrentDramaIndex()}",
                    type = "2"
                )
            }
        })

    }

    // 切换集数达到配置的次数后展示插全屏广告
    private fun countAdPlay() {
        // Without info nothing is counted.
        val dramaInfo = info ?: return 
        // Example: drama_play_ad 3 shows the interstitial on every third counted switch, then
        // starts again from 0.
        adCounter++
        if (dramaInfo.drama_play_ad == adCounter) {
            adCounter = 0
            AdDisplayHelper.loadAd(mActivity, "剧集播放页面插全屏广告")
        }
    }
    /**
     * -1 means no follow event has picked an episode for the next player build.
     */
    private var pendingIndex: Int = -1

    /**
     * Cached and reused by onSelectDramaClick.
     */
    private var selectDialog: BasePopupView? = null
    /**
     * Replaced by each showUnlockDialog call; its tag holds its attach listener.
     */
    private var unlockDialog: BasePopupView? = null

    private var drama: DramaBean? = null
    /**
     * Set by newInstance, then replaced from mViewModel.dramaInfo on each emission.
     */
    private var info: DramaInfoBean? = null
    private var playerFragment: MixDramaPlayerFragment? = null
    private var adCounter = 0
    /**
     * Last episode picked in the picker, locked or not; the picker's detach listener checks it.
     */
    private var episodeIndex = 0

    // 播放状态观察者，仅非 Feed 模式注册
    private var playingObserver: Observer<Boolean>? = null

    /**
     * Includes the runtime class name, so log lines from this page can be told apart.
     */
    private val logTag = "DramaPage_${this::class.java.simpleName}"

    /**
     * 播放状态，用于控制圆圈红包倒计时
     */
    private val isPlayingState =  MutableLiveData<Boolean>()
    
    fun isFeedMode(): Boolean = isFeedMode
    
    /**
     * Returns the LiveData itself, so callers can observe it or post to it directly.
     */
    fun getIsPlaying():MutableLiveData<Boolean>{
        return isPlayingState
    }

    override fun createObserver() {
        super.createObserver()
        // result.first is true for a chase request and false for a cancel. A non-null second means
        // success, and only success refreshes the labels.
        mViewModel.chasingDrama.observe(viewLifecycleOwner) { result ->
            if (isPageDestroyed()) return@observe
            if (result.first) {
                if (result.second != null) {
                    ToastHelper.show("设置追剧成功")
                    updateEpisodeDisplayViews()
                } else {
                    ToastHelper.show("设置追剧失败")
                }
            } else {
                if (result.second != null) {
                    ToastHelper.show("取消追剧成功")
                    updateEpisodeDisplayViews()
                } else {
                    ToastHelper.show("取消追剧失败")
                }
            }
        }


        mViewModel.dramaInfo.observe(viewLifecycleOwner) {
            if (isPageDestroyed()) return@observe
            if (it == null) {
                return@observe
            }
            // Takes the stored value, the same object as it, so info and the view model share one
            // instance.
            info = mViewModel.dramaInfo.value
            // Overwrites the server total with the drama's episode count, or 0 without a drama;
            // the picker and onEnd read this field.
            it.total_drama_num = drama?.totalOfEpisodes ?: 0

            // A failure while building the player is only printed, so the page stays open without
            // a player.
            runCatching {
                initDramaFragment()
            }.onFailure {
                it.printStackTrace()
            }
        }

        mViewModel.chasingState.observe(viewLifecycleOwner, Observer {
            onCircleVisibilityChanged(it)
        })
        // Envelope config comes from the app-level view model; updateCircleRedEnvelopeView applies
        // the feed-mode and show-flag checks.
        feedAppViewModel.redEnvelope
            .observe(
                viewLifecycleOwner,
                Observer { data ->
                    updateCircleRedEnvelopeView(data)
                })


        // 订阅播放状态：
        if (!isFeedMode) {
            // Only full mode registers this forever observer; onDestroy removes it.
            playingObserver = Observer {
                onPlayingChanged(it)
            }
            playingObserver?.let {
                isPlayingState.observeForever(it)
            }
        }
        // 广播订阅
        feedAppViewModel.followEvent.observeInFragment(this) {
            // Follow broadcasts go to onFollowEvent, which can rebuild the player at a new
            // episode.
            onFollowEvent(it)
        }
    }


    private fun onPlayingChanged(isPlaying: Boolean?) {
        Logger.d(logTag,"DetailPage$this isPlaying = $isPlaying")
        if (isPageDestroyed()) {
            return
        }
        // Feed 模式下不恢复整个播放页的圆圈
        if (isFeedMode) {
            return
        }
        // Skips until the envelope view reports hasInitConfig, so a countdown is never started
        // before configure.
        if (!mDatabind.includeCircleRedEnvelope.hasInitConfig) {
            return
        }
        // Requires both playing and resumed, so a play event arriving in the background does not
        // run the countdown.
        if (isPlaying == true && this.isResumed) {
            if (mDatabind.includeCircleRedEnvelope.countDownTimer != null &&
                mDatabind.includeCircleRedEnvelope.state != 2 &&
                mDatabind.includeCircleRedEnvelope.state != 0
            ) {
                // Resumes an existing timer only outside states 2 and 0; in those states, or
                // without a timer, it starts a new countdown.
                mDatabind.includeCircleRedEnvelope.resumeCountDown()
            } else {
                // 播放中且允许启动
                mDatabind.includeCircleRedEnvelope.startCountDown()
            }
        } else {
            // Paused, stopped or not resumed always pauses the countdown; onPause pauses it too.
            mDatabind.includeCircleRedEnvelope.pauseCountDown()
        }
    }



    /**
     * 检查当前集数是否可播放（用于点击禁止和 UI 显示）
     */
    private fun checkEpisodePlayable(index: Int, it: DramaInfoBean): Boolean {
        // Feed 模式下第 1 集强制可播放
        if (isFeedMode && index == 1) {
            // In feed mode episode 1 is always playable, whatever its lock state.
            return true
        }
        
        // 非 Feed 模式或其他集数，检查付费状态
        if (!EpisodeLockChecker.needsPayment(index, it)) {
            return true
        }

        // 需要付费，显示解锁弹窗并阻止
        if (isResumed) {
            // Shows the dialog only while resumed, so a background check returns false silently.
            // Pure checks elsewhere call EpisodeLockChecker directly to avoid this dialog.
            showUnlockDialog()
        }
        return false
    }

    /**
     * 将状态栏占位区域的高度设为状态栏高度
     */
    private fun adjustStatusBarPlaceholder() {
        // Makes the status bar translucent, then sizes the placeholder to the status bar height so
        // content starts below it.
        StatusBarUtil.setTranslucentStatus(activity)
        mDatabind.flTranslucent.setViewHeight(StatusBarUtil.getStatusBarHeight(activity))
        StatusBarUtil.applyStatusBarStyle(activity)
    }

    private fun showUnlockDialog() {
        val safeInfo = info ?: return
        // Removes the old listener stored in its tag before dismissing, so its detach callback
        // cannot resume playback while the new dialog opens.
        if (unlockDialog?.isShow() == true) {
            // 删除旧的监听器
            val tag = unlockDialog?.tag
            if (tag is View.OnAttachStateChangeListener) {
                unlockDialog?.removeOnAttachStateChangeListener(tag)
            }

            unlockDialog?.dismiss()
        }
        val builder = XPopup.Builder(mActivity)
        builder.enableDrag(false)
        val dialog = FeedUnlockDramaDialog(mActivity, safeInfo)
        builder.asCustom(dialog)
        dialog.show()
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Playback pauses while the unlock dialog is on screen.
                playerFragment?.playerEvents?.pause()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Without a player index the detach does nothing.
                val index = playerFragment?.playerEvents?.getCurrentDramaIndex() ?: return
                // 非会员且集数需要付费时，不恢复播放
                if (isPlayingState.value == false) {
                    // Resumes on close only when nothing is playing and the current episode is now
                    // free, as after a successful unlock.
                    if (!EpisodeLockChecker.needsPayment(index, safeInfo)) {
                        playerFragment?.playerEvents?.play()
                    }

                }
            }
        }
        // The listener is kept in the tag so the next showUnlockDialog call can find and remove
        // it.
        dialog.tag = listener
        dialog.addOnAttachStateChangeListener(listener)
        unlockDialog = dialog
    }

    override fun onPause() {
        super.onPause()
        // Pauses the countdown directly, since a play event arriving in the background is not
        // enough to stop it.
        mDatabind.includeCircleRedEnvelope.pauseCountDown()
    }

    /**
     * 圆圈红包点击事件
     */
    private fun onCircleRedEnvelopeClick(view: View) {
        if (!ClickThrottle.canClick("click_circle_red_envelop", 500)) return
        // Only state 2 opens the reward dialog, using the latest envelope config; if that config
        // is null nothing opens.
        if (mDatabind.includeCircleRedEnvelope.state == 2) {
            feedAppViewModel.redEnvelope.value
                ?.let { data ->
                    CircleRedEnvlopeDialog.show(
                        mActivity,
                        data
                    )
                }
        } else {
            ToastHelper.show("转满5圈才可领取高额奖励哦～")
        }
    }

    /**
     * 底部容器触摸事件处理
     */
    private fun onBlockTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_UP decides; any other action returns false and passes through.
        if (event.action == MotionEvent.ACTION_UP) {
            // Without info the touch is consumed.
            val currentInfo = info ?: return true
            playerFragment?.playerEvents?.let {
                val currentIndex = it.getCurrentDramaIndex()
                // A free episode returns false, so the touch passes through to the player.
                if (!EpisodeLockChecker.needsPayment(currentIndex, currentInfo)) return false // 可以播放，允许触摸穿透
                checkEpisodePlayable(currentIndex, currentInfo) // 需要付费，阻止并显示解锁弹窗
            }
            // Also consumes the touch when the player has no playerEvents.
            return true // 需要付费或其他阻止情况，消费触摸事件
        }
        return false
    }

    companion object {
        fun newInstance(drama: DramaBean?, info: DramaInfoBean?, isFeedMode: Boolean): FeedDramaDetailFragment {
            // Sets the fields directly after construction, before initView and initData read them.
            val fragment = FeedDramaDetailFragment(isFeedMode)
            fragment.drama = drama
            fragment.info = info
            // Copies the drama id into the passed info object itself, so the caller's instance is
            // changed too.
            fragment.info?.drama_id = fragment.drama?.drama_id
            return fragment
        }
    }
}
