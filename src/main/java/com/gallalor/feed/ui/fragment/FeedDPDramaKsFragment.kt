/*
 * Hosts the KsAdSDK drama tube page inside this fragment and adapts it to the user's VIP state.
 * loadTube sets the SDK theme mode and builds a KsScene; loadTubePage then configures KSTubeParam,
 * toggles the VIP banner, loads the page, attaches the three listener fields and swaps the page's
 * fragment into fragment_container. initView loads once with vipMember false, and the vipLiveData
 * observer reloads the whole page whenever the derived VIP flag flips, so each reload replaces
 * tubePage while reusing the same listener objects.
 */
package com.gallalor.feed.ui.fragment

import android.app.Activity
import android.os.Bundle
import com.gallalor.feed.R
import com.gallalor.feed.databinding.FragmentFeedDpdramaKsBinding
import com.gallalor.feed.ext.getFeedAppViewModel
import com.gallalor.feed.ext.openVipFromFragment
import com.gallalor.feed.ui.dialog.KsVipOpenDialog
import com.garrilix.mvvm.base.BaseDbFragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle
import unnamed.Logger
import unnamed.UserManager
import unnamed.WeChatConstants

class FeedDPDramaKsFragment : BaseDbFragment<BaseViewModel, FragmentFeedDpdramaKsBinding>() {

    private val TAG = FeedDPDramaKsFragment::class.java.simpleName
    /**
     * Replaced on every load; null when the SDK load manager is missing or returns nothing, in
     * which case no fragment is attached.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Passed unchanged to setFreeEpisodeCount on every load.
     */
    private var freeEpisodeCount = 100_000
    /**
     * Last VIP flag applied to the page; it starts false, so the first load uses the non-VIP
     * layout, and the observer compares against it to skip reloads on unchanged values.
     */
    private var vipMember: Boolean = false

    private fun applyThemeMode(themeMode: Int) {
        // 设置组件主题模式
        KsAdSDK.setThemeMode(
            themeMode
        )

    }

    private fun attachTubeFragment() {
        // Returns without touching the container if no page was loaded. replace rather than add
        // means a reload swaps the old page out instead of stacking it, and
        // commitAllowingStateLoss lets the commit run even after the fragment state was saved.
        val fragment = tubePage?.fragment ?: return
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }


    private var pageListener: KsContentPage.PageListener = object : KsContentPage.PageListener {
        override fun onPageEnter(contentItem: KsContentPage.ContentItem) {
            logEvent("onPageEnter() called with: contentItem = [$contentItem]")
        }

        override fun onPageLeave(contentItem: KsContentPage.ContentItem) {
            logEvent("onPageLeave() called with: contentItem = [$contentItem]")

        }

        override fun onPagePause(contentItem: KsContentPage.ContentItem) {
            logEvent("onPagePause() called with: contentItem = [$contentItem]")
        }

        override fun onPageResume(contentItem: KsContentPage.ContentItem) {
            logEvent("onPageResume() called with: contentItem = [$contentItem]")
        }
    }
    private var videoListener: KsContentPage.VideoListener = object : KsContentPage.VideoListener {
        override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem) {
            logEvent("onVideoPlayCompleted() called with: contentItem = [$contentItem]")
        }

        override fun onVideoPlayError(contentItem: KsContentPage.ContentItem, what: Int, extra: Int) {
            logEvent(
                "onVideoPlayError() called with: contentItem = [" +
                        contentItem + "], what = [" + what + "], extra = [" + extra + "]"
            )
        }

        override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem) {
            logEvent("onVideoPlayPaused() called with: contentItem = [$contentItem]")
        }

        override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem) {
            logEvent("onVideoPlayResume() called with: contentItem = [$contentItem]")
        }

        override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem) {
            logEvent("onVideoPlayStart() called with: contentItem = [$contentItem]")
        }
    }
    private var interactListener: KsTubePage.InteractListener = object : KsTubePage.InteractListener {
        override fun isNeedBlock(contentItem: KsContentPage.ContentItem?): Boolean {
            return false
        }

        override fun showAdIfNeeded(
            activity: Activity?,
            contentItem: KsContentPage.ContentItem?,
            rewardCallback: KsTubePage.RewardCallback?
        ) {
            logEvent("showAdIfNeeded() called with: activity = $activity, contentItem = $contentItem, rewardCallback = $rewardCallback")

        }

        override fun onTubeChannelClick(channelData: KSTubeChannelData?) {
            logEvent("onTubeChannelClick() called with: channelData = $channelData")
            // The dialog appears only for non-VIP users, and only when shouldSkipVipDialog returns
            // false.
            if (!vipMember && !shouldSkipVipDialog()) {
                // 如果未开通VIP，则弹出开通VIP弹窗
                KsVipOpenDialog.show(mActivity)

            }


        }
    }

    private fun loadTube() {
        applyThemeMode(
            0
        )

        loadTubePage(KsScene.Builder(WeChatConstants.KS_TUBE_POS_ID).build())

    }

    private fun loadTubePage(ksScene: KsScene) {
        val params: KSTubeParam = KSTubeParam.obtain()
            .setFreeEpisodeCount(freeEpisodeCount) // 总免费集数
            .setUnlockEpisodeCount(2) // 每次激励解锁的集数
            .setShowTitleBar(false) // 不显示标题栏
            .setUserId(UserManager.getInstance().getUserId()) // 设置uid
            .setUserName("") // 设置用户名称
            .setDisableUnLockTipDialog(false) // 不禁用解锁提示弹窗
            .setDisableAutoOpenPlayPage(false) // 不禁用自动拉起播放页
            .setDisableShowTubePanelEntry(false) // 不禁用剧集面板入口

        // This overrides the false set in the builder chain above, since the later call wins: a
        // non-VIP user gets true, so picking an item does not open the play page automatically.
        params.setDisableAutoOpenPlayPage(!vipMember) // 非会员时禁止自动拉起播放页
        if (vipMember) {
            mDatabind.includeVipKsLay.vipKsLay.gone()
        } else {
            mDatabind.includeVipKsLay.vipKsLay.visible()
            // Closing only hides the banner for this load; the next loadTube with vipMember still
            // false shows it again.
            mDatabind.includeVipKsLay.vipCloseBtn.setOnClickListener {
                mDatabind.includeVipKsLay.vipKsLay.gone()
            }
            mDatabind.includeVipKsLay.vipOpenBtn.setOnClickListener {
                // 防止重复点击
                if (!ClickThrottle.canClick("", 500)) {
                    return@setOnClickListener
                }
                openVipFromFragment()
            }
        }
        tubePage = KsAdSDK.getLoadManager()
            ?.loadTubePage(ksScene, params)
        tubePage?.setPageListener(
            pageListener
        )
        tubePage?.setVideoListener(
            videoListener
        )
        tubePage?.setPageInteractListener(
            interactListener
        )
        attachTubeFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadTube()
    }

    override fun createObserver() {
        super.createObserver()

        getFeedAppViewModel().vipLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // A user counts as VIP if is_member is 1 or countdown is positive. For example,
            // is_member 0 with countdown 30 gives true, and because vipMember was false the page
            // reloads, while a later identical value does nothing. Null emissions are ignored.
            val isVip = it.is_member == 1 || it.countdown > 0
            if (isVip != vipMember) {
                vipMember = isVip
                loadTube()
            }
        }
    }

    /**
     * Forwards to Logger under the class's simple name; a null message is logged as the text null.
     */
    fun logEvent(message: String?) {
        Logger.log(TAG, message.toString())

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
