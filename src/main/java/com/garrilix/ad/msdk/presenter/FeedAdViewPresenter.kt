/*
 * Loads one mediated feed ad through the TTAdSdk ad manager, puts it into a caller-supplied
 * FrameLayout, and reports its show and click events to an AdReportModel. showFeedAd stores the
 * container and scene, sets loadPending and calls initAndLoad, which starts loadFeedAd only if the
 * SDK reports successful initialization. The load callback keeps the first ad in currentAd and,
 * while loadPending is set, hands off to handleLoadResult, which renders the ad or clears state
 * and reloads within the retry budget. Express ads render asynchronously through a render
 * listener; other ads are built into a view at once. loadPending, isRendered and retryCount are
 * shared across these callbacks.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.garrilix.ad.hook.AdActionHook
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.model.AdConfig
import com.garrilix.common.model.AdReportModel
import unnamed.AdCodeIdProvider
import unnamed.Logger
import unnamed.NativeAdViewBuilder
import unnamed.ScreenUtils
import unnamed.describe
import unnamed.isActivityDead
import unnamed.removeFromParent

/**
 * Holds at most one ad at a time. codeId is fixed at construction, and an empty value is replaced
 * by AdCodeIdProvider's default at each load.
 */
class FeedAdViewPresenter(
    activity: Activity?,
    codeId: String
) {

    /**
     * Assigned only by showFeedAd when ads are enabled. Every insertion calls removeAllViews
     * first, so the container holds at most one ad view.
     */
    private var adContainer: FrameLayout? = null

    /**
     * Overwritten on every showFeedAd and passed with every reported event.
     */
    private var sceneId: String? = null

    /**
     * hostActivity is replaced only when it is dead. adActivity is copied from it at each load,
     * and an ad is discarded only when both are dead.
     */
    private var hostActivity: Activity? = activity
    private var adActivity: Activity? = null

    /**
     * currentAd receives the ad from the load callback, and loadedAd is the copy handed to
     * rendering. The two are cleared together when a reload is needed.
     */
    private var loadedAd: TTFeedAd? = null
    private var currentAd: TTFeedAd? = null

    /**
     * The load callback passes its result on only while this is true, and clears it first so one
     * load is handled once. A result arriving while it is false just stays in currentAd.
     */
    private var loadPending = false
    /**
     * Becomes true once a view is in the container. loadFeedAd resets it to false right after
     * issuing each request.
     */
    private var isRendered = false
    private var retryCount = 0
    private val logTag = "GMAd-FeedAdViewPresenter"
    /**
     * Created on the first reported event. The getter gets a JVM name that differs from that of
     * getAdReportModel.
     */
    @get:JvmName("lazyAdReportModel") private val adReportModel by lazy { AdReportModel() }
    /**
     * Empty until a Pangle show is reported. It is only read by reportShowEcpm and by a log line.
     */
    private var requestId = ""
    private val adCodeId: String = codeId

    /**
     * When the SDK is not initialized, this only logs. Nothing retries later, so loadPending stays
     * set and this call brings no ad.
     */
    private fun initAndLoad() {
        if (TTAdSdk.isInitSuccess()) {
            logDebug("load ad 当前config配置存在，直接加载")
            loadFeedAd()
        } else {
            logDebug("load ad 当前config配置不存在，正在请求config配置....")
        }
    }

    private fun handleLoadResult() {
        // With no live activity left to show the ad, it is destroyed and the flow stops without a
        // retry.
        if (hostActivity.isActivityDead() && adActivity.isActivityDead()) {
            currentAd?.destroy()
            currentAd = null
            return
        }
        loadedAd = currentAd
        // Renders only when an ad exists and nothing has been rendered yet. Otherwise state is
        // cleared and a new load is requested.
        if (loadedAd != null && !isRendered) {
            renderAd(loadedAd)
        } else {
            loadPending = true
            loadedAd = null
            currentAd = null
            // retryCount is reset to 0 in showFeedAd, so each show call allows three reloads, here
            // or after a failed render (counts 0, 1 and 2), before giving up.
            if (retryCount > 2) {
                logInfo("---广告加载失败重试次数大于2次---")
                return
            }
            retryCount++
            loadPending = true
            initAndLoad()
        }
    }

    /**
     * Returns at once on a null ad. Sets up dislike handling, then either renders through the SDK
     * (express) or builds a native view.
     */
    private fun renderAd(feed: TTFeedAd?) {
        if (feed == null) return
        // Dislike is wired only when mediation reports support for it. Picking any reason empties
        // the container but leaves the ad objects and isRendered as they were.
        if (feed.mediationManager?.hasDislike() == true) {
            feed.setDislikeCallback(hostActivity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    adContainer?.removeAllViews()
                }

                override fun onCancel() {
                    logInfo("dislike 点击了取消")
                }
            })
        }
        //如果是模板广告，调用render接口，并等待render成功的回调
        if (feed.mediationManager?.isExpress == true) {
            feed.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdClick() {
                    logInfo("onAdClick")
                    reportClick(feed)
                }

                // Kept per listener, so a repeated onAdShow from the SDK is reported once. A
                // listener set for a later render starts again at false.
                var show = false

                override fun onAdShow() {
                    logInfo("onAdShow " + describe(feed.mediationManager.showEcpm))
                    if (show) return
                    show = true
                    reportShowEcpm(feed)
                }

                // A failed render asks for a new ad, counted in retryCount under the same limit as
                // handleLoadResult's reloads.
                override fun onRenderFail(view: View?, msg: String, code: Int) {
                    logInfo("onRenderFail   code=$code,msg=$msg")
                    //失败尝试再次刷新
                    if (retryCount > 2) return
                    retryCount++
                    loadPending = true
                    initAndLoad()
                }

                // Uses feed.adView rather than the view argument. It is detached from any previous
                // parent first because Android's addView throws when a child already has a parent.
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    logInfo("onRenderSuccess 模板渲染成功:width=$width,height=$height")
                    val adView = feed.adView
                    adView.removeFromParent()
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView, layoutParams)
                    isRendered = true
                }
            })
            try {
                // Called on loadedAd, which is the same object as feed when reached from
                // handleLoadResult. An exception here is only logged and starts no retry.
                loadedAd?.render()
                logInfo("渲染视频---render---")
            } catch (e: Throwable) {
                e.printStackTrace()
                logInfo("渲染视频---render---异常")
            }
        } else {
            //非模板广告，自渲染的代码隔离
            val listener = object : TTNativeAd.AdInteractionListener {
                var show = false
                override fun onAdClicked(view: View?, ad: TTNativeAd) {
                    logInfo("feed click")
                    reportClick(ad)
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd) {
                    logInfo("feed creative click")
                    reportClick(ad)
                }

                override fun onAdShow(ad: TTNativeAd) {
                    logInfo("feed show")
                    if (show) return
                    show = true
                    logDebug("onRewardedAdShow ad RequestId = $requestId")
                    reportShowEcpm(ad)
                }
            }
            // If the builder returns null, isRendered stays false, the container is unchanged and
            // no reload follows.
            val view = NativeAdViewBuilder.build(loadedAd, hostActivity, null, listener)
            if (view != null) {
                view.removeFromParent()
                adContainer?.removeAllViews()
                adContainer?.addView(view)
                isRendered = true
            }
        }
    }

    /**
     * Null or dead activities and a true AdActionHook.check return silently, while invalid device
     * info shows a toast. A still-live earlier hostActivity keeps being used even when a different
     * activity is passed.
     */
    fun showFeedAd(container: FrameLayout?, activity: Activity?, sceneId: String?) {
        logDebug("showFeedAd isLoadAd")
        if (activity == null) return
        if (activity.isActivityDead()) return
        if (AdActionHook.check(activity,null)) return
        if (AppEnvironment.isDeviceInfoInvalid()) {
            ToastHelper.showToast("设备信息异常")
            return
        }
        if (hostActivity.isActivityDead()) {
            hostActivity = activity
        }
        this.sceneId = sceneId
        // Gives each show call a fresh retry budget shared by reloads and render failures.
        retryCount = 0
        // If ads are disabled or adXxlSwitch is 0, the passed container is hidden and never
        // stored, so any earlier container reference remains.
        if (!AppEnvironment.isAdDisabled() && AdConfig.adXxlSwitch != 0) {
            this.adContainer = container
            loadPending = true
            initAndLoad()
        } else {
            container?.visibility = View.GONE
        }
    }

    private fun loadFeedAd() {
        if (hostActivity.isActivityDead()) return
        val adCodeId = if (adCodeId.isEmpty()) {
            AdCodeIdProvider.getDefaultCodeId()
        } else {
            adCodeId
        }
        adActivity = hostActivity
        val displayWidth = ScreenUtils.getDisplayWidth(adActivity)
        // The request width is the ad width minus 10, so an ad width of 360 asks for 350.
        val adViewWidth = ScreenUtils.getAdWidth(hostActivity, displayWidth) - 10
        val adSlot = AdSlot.Builder()
            .setCodeId(adCodeId)
            .setImageAcceptedSize(adViewWidth, 0)
            .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build())
            .setAdCount(1)
            .build()
        // onError only logs. loadPending stays true and no reload happens after a load error.
        val adNative = TTAdSdk.getAdManager().createAdNative(adActivity)
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                logDebug("load feed ad error : $code, $message")
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                if (ads.isEmpty()) {
                    logDebug("on FeedAdLoaded: ad is null!")
                    return
                }
                logDebug("on FeedAdLoaded: 缓存成功!$loadPending")
                ads.forEach { ad ->
                    logDebug("adNetworkPlatformId: ${describe(ad.mediationManager?.bestEcpm)}")
                    ad.mediationManager?.multiBiddingEcpm?.forEach {
                        logDebug("信息流 多阶+client相关信息 ${describe(it)}")
                    }
                }
                // Only the first ad is kept, matching the requested count of one.
                currentAd = ads[0]
                if (loadPending) {
                    loadPending = false
                    handleLoadResult()
                }

            }
        })
        // Runs right after the request is issued, so the later asynchronous callback sees false
        // and can render.
        isRendered = false
        logInfo("adViewWidth==" + adViewWidth)
    }

    /**
     * A null message is logged as the text "null".
     */
    private fun logInfo(msg: String?) {
        Logger.info(logTag, msg.toString())
    }

    private fun logDebug(msg: String?) {
        Logger.debug(logTag, msg.toString())
    }


    private fun getAdReportModel(): AdReportModel {
        return adReportModel
    }

    /**
     * Adds this presenter's sceneId between the ecpm and the request id.
     */
    private fun reportAdEvent(
        adUnitId: String?,
        adSource: String?,
        adMode: String?,
        action: String?,
        ecpm: String?,
        requestID: String?,
        ad: String?
    ) {
        getAdReportModel().reportEvent(
            adUnitId,
            adSource,
            adMode,
            action,
            ecpm,
            sceneId,
            requestID,
            ad
        )
    }

    /**
     * Maps the shown ad's sdkName or customSdkName to a source label and reports action "2".
     * Branches are checked in order and the first match wins; for example, sdkName "ks" takes the
     * 快手 branch. Unmatched ads are sent with an empty label and the sdkName in the last argument.
     * A missing ad or showEcpm reports nothing.
     */
    private fun reportClick(ttNativeAd: TTNativeAd?) {
        ttNativeAd ?: return
        val showEcpm = ttNativeAd.mediationManager?.showEcpm ?: return
        if ("pangle" == showEcpm.sdkName) {
            reportAdEvent(
                showEcpm.slotId,
                "穿山甲",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("gdt" == showEcpm.sdkName ||
            "414" == showEcpm.sdkName ||
            "ADylh" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "广点通",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("ks" == showEcpm.sdkName ||
            "853" == showEcpm.sdkName ||
            "ADks" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "快手",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("baidu" == showEcpm.sdkName) {
            reportAdEvent(
                showEcpm.slotId,
                "百度",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("526" == showEcpm.sdkName
            || "ADpdd" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "拼多多",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("ADal" == showEcpm.sdkName
            || "ADal" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "阿里",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else {
            logDebug("广告未上报 click  " + describe(showEcpm))
            reportAdEvent(
                showEcpm.slotId,
                "",
                "信息流",
                "2",
                showEcpm.ecpm,
                showEcpm.requestId,
                showEcpm.sdkName
            )
        }
    }

    /**
     * Same mapping as reportClick but with action "1". Only the Pangle branch updates requestId.
     */
    private fun reportShowEcpm(ttNativeAd: TTNativeAd?) {
        ttNativeAd ?: return
        val showEcpm = ttNativeAd.mediationManager?.showEcpm ?: return
        if ("pangle" == showEcpm.sdkName) {
            // Takes the new id when the stored one is empty, or when both are non-empty and
            // differ. Stored "" takes any new id, even an empty one. Stored "a" with "b" becomes
            // "b". Stored "a" with "" stays "a".
            if (TextUtils.isEmpty(requestId) ||
                !TextUtils.isEmpty(requestId) && requestId != showEcpm.requestId && !TextUtils.isEmpty(
                    showEcpm.requestId
                )
            ) {
                logDebug("onRewardedAdShow new RequestId = " + showEcpm.requestId)
                requestId = showEcpm.requestId
            }
            reportAdEvent(
                showEcpm.slotId,
                "穿山甲",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("gdt" == showEcpm.sdkName ||
            "414" == showEcpm.sdkName ||
            "ADylh" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "广点通",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("ks" == showEcpm.sdkName ||
            "853" == showEcpm.sdkName ||
            "ADks" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "快手",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("baidu" == showEcpm.sdkName) {
            reportAdEvent(
                showEcpm.slotId,
                "百度",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("526" == showEcpm.sdkName
            || "ADpdd" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "拼多多",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else if ("ADal" == showEcpm.sdkName
            || "ADal" == showEcpm.customSdkName
        ) {
            reportAdEvent(
                showEcpm.slotId,
                "阿里",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                ""
            )
        } else {
            logDebug("广告未上报 show  " + describe(showEcpm))
            reportAdEvent(
                showEcpm.slotId,
                "",
                "信息流",
                "1",
                showEcpm.ecpm,
                showEcpm.requestId,
                showEcpm.sdkName
            )
        }
    }
}
