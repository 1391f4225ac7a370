/*
 * Loads a full-screen splash ad through the mediation SDK, keeps the rendered ad in
 * pendingSplashAd, and shows it in a caller-supplied container when showSplash is called. Loading
 * starts in the constructor and again each time an ad is shown, so the next launch usually finds
 * an ad ready. If nothing is ready, showSplashAd sets showFailed and reloads, and
 * onSplashRenderSuccess then shows the ad as soon as it renders. A SplashHandler runs two delayed
 * checks, a general timeout and a shorter "baidu" check, and either can end the splash. Each
 * outcome ends in DismissCallback.onAdDismiss, and show and click events are reported through
 * AdReportModel.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.hook.AdActionHook
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.AdConfig
import com.garrilix.common.model.AdReportModel
import unnamed.ActivityUtils
import unnamed.AdCodeIdProvider
import unnamed.AdStateHelper
import unnamed.BasePresenter
import unnamed.DateUtils
import unnamed.DismissCallback
import unnamed.EventReporter
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.SpHelper
import unnamed.SplashHandler

/**
 * @desc   : 开屏预加载
 */
class LoaderSplashPresenter(private var activity: Activity?): BasePresenter(),SplashHandler.LifecycleCallback {
    private val logTag = "GMAd-LoaderSplashPresenter"

    /**
     * Receives onAdShown and onAdDismiss. It is null until showSplash stores one, so dismissals
     * before that, such as a failed SDK check in the constructor, reach no caller.
     */
    private var dismissCallback: DismissCallback? = null

    private var splashContainer: FrameLayout? = null

    private var skipView: TextView? = null
    private var adCode: String? = null
    /**
     * True while the shown ad's sdkName is "baidu". With isPaused and baiduSplashAdClicked it
     * moves the dismissal from onSplashAdClose to onResume.
     */
    private var isBaiduSplashAd = false
    private val adReportModel by lazy { AdReportModel() }
    private var renderStartTime = 0L
    private var entrance: String? = null

    //穿山甲
    private val timeoutMillis = 23000
    /**
     * Used both as the SDK load timeout and as the delay of MSG_SPLASH_TIMEOUT after
     * showSplashView.
     */
    private var isOldUser = false
    private var splashAd: CSJSplashAd? = null
    /**
     * Holds a rendered ad that is not yet shown. showSplashAd moves it into splashAd and clears
     * it, so each rendered ad is shown at most once.
     */
    private var pendingSplashAd: CSJSplashAd? = null
    private var loadSuccess = false
    /**
     * Set after the SDK load call and cleared by onSplashLoadSuccess or onSplashLoadFail.
     * preloadSplashAd checks it so it does not start a second load.
     */
    private var isLoading = false
    /**
     * Set when a show is requested but no ready ad exists. The next onSplashRenderSuccess clears
     * it and shows the new ad right away.
     */
    private var showFailed = false
    private var isPaused = false  // 是否暂停
    private var baiduSplashAdClicked = false // 百度开屏广告是否点击
    private var baiduShown = false


    private val MSG_SPLASH_TIMEOUT = 1000
    private val MSG_BAIDU_GO_MAIN = 1100

    /**
     * Set by both onSplashAdShow and onSplashAdClose. Once set, MSG_SPLASH_TIMEOUT does nothing,
     * so the timeout only dismisses a splash that never appeared or closed.
     */
    private var splashClosed = false
    private var splashShown = false
    private var loadAttempts = 0
    private val maxRetry = 2
    /**
     * Reloads left after a load or render failure. With maxRetry 2, one request can fail and be
     * retried twice (2→1→0), three attempts in all, before the third failure dismisses. Every
     * successful render and every new show request resets it to 2.
     */
    private var retryCount = maxRetry

    private var handler: SplashHandler? = SplashHandler(this)

    /**
     * Runs after every field initializer above, so handler already exists when the first load
     * starts.
     */
    init {
        initAndLoad()
    }

    /**
     * The ready ad is shown only if the container is also set. The SDK ready check alone decides
     * between showing and reloading. On reload the ad will show from onSplashRenderSuccess once a
     * new one renders.
     */
    private fun showSplashAd() {
        isOldUser = AdCodeIdProvider.isOldUser()
        splashAd = pendingSplashAd
        pendingSplashAd = null
        logDebug("showSplashAd loadSuccess = $loadSuccess  TTRewardAd isReady = ${splashAd?.mediationManager?.isReady}")
        if (splashAd?.mediationManager?.isReady == true) {
            splashAd?.setSplashAdListener(splashAdListener)
            if (splashAd != null && splashContainer != null) {
                if (handler == null) {
                    handler = SplashHandler(this)
                }
                // Clears messages left from an earlier show before posting new ones, so an old
                // timeout cannot dismiss this splash.
                handler?.removeCallbacksAndMessages(null)
                splashClosed = false
                handler?.sendEmptyMessageDelayed(MSG_SPLASH_TIMEOUT, timeoutMillis.toLong())
                splashAd?.showSplashView(splashContainer)
                val ecpm = splashAd?.mediationManager?.showEcpm
                if (ecpm != null) {
                    logError(" SlotId: ${ecpm.slotId}   RequestId：${ecpm.requestId}   preEcpm: ${ecpm.ecpm}")
                    if (handler != null && "baidu" == ecpm.ritType) {
                        // This second check runs only when the shown ritType is "baidu". If
                        // onSplashAdShow has not set baiduShown within 6 s (6 * 1000 ms),
                        // handleMsg dismisses even though the general timeout is still running.
                        handler?.sendEmptyMessageDelayed(MSG_BAIDU_GO_MAIN, (6 * 1000).toLong())
                        logDebug("百度 splash load ")
                    }
                }
            }
            // Sent for any ready ad, even when no container was set and nothing was shown.
            EventReporter.instance.onEvent(activity, "count_splash_load_success", if (isOldUser) "老" else "新")
        } else {
            splashAd = null
            retryCount = maxRetry
            showFailed = true
            initAndLoad()
        }
    }

    private var splashAdListener: CSJSplashAd.SplashAdListener? = null
    private var loadListener: TTAdNative.CSJSplashAdListener? = null
    /**
     * Builds fresh listener objects. loadSplashAd calls this before each request, so loadListener
     * is never null when handed to the SDK.
     */
    private fun initListeners() {
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                dismissCallback?.onAdShown()
                loadSuccess = false
                logDebug("开屏 onSplashAdShow ${ActivityUtils.describeEcpm(ad?.mediationManager?.showEcpm)}")
                showFailed = false
                // Starts loading the next ad as soon as this one is on screen, so a later
                // preloadSplashAd or showSplash can find pendingSplashAd filled.
                initAndLoad()
                val wrongClickSwitch = AdConfig.config.kpWrongClickSwitch
                // Total shows persist across launches and are compared with kpWrongClickNum below.
                // For example, with kpWrongClickNum 3 the skip view can first appear on the third
                // show.
                var showTimes = SpHelper.getInt("KEY_SHOW_SPLASH_TIMES", 0)
                showTimes += 1
                SpHelper.putInt("KEY_SHOW_SPLASH_TIMES", showTimes)
                EventReporter.instance.onEvent(activity, "count_splash_show", if (isOldUser) "老" else "新")
                logDebug("开屏展示 onAdShow wrongClickSwitch = $wrongClickSwitch showTimes = $showTimes ClickNum = ${AdConfig.config.kpWrongClickNum}")
                // Marks the splash as handled, so the 23 s timeout posted in showSplashAd will not
                // dismiss an ad that is being shown.
                splashClosed = true
                splashShown = true
                val showEcpm = ad?.mediationManager?.showEcpm
                if (showEcpm != null) {
                    // Each branch matches one network by sdkName or customSdkName. The skip view
                    // is made visible only when that network's switch is 1, wrongClickSwitch is 1,
                    // the show count reaches kpWrongClickNum and AdStateHelper.getState() is 111.
                    // The "526" and "ADal" branches use gdtClickSwitch too.
                    if ("gdt" == showEcpm.sdkName || "414" == showEcpm.sdkName || "ADylh" == showEcpm.customSdkName) {
                        if (AdConfig.config.gdtClickSwitch == 1 && wrongClickSwitch == 1 && showTimes >= AdConfig.config.kpWrongClickNum && AdStateHelper.getState() == 111) {
                            skipView?.visibility = View.VISIBLE
                        }
                        isBaiduSplashAd = false
                    } else if ("pangle" == showEcpm.sdkName) {
                        isBaiduSplashAd = false
                        if (AdConfig.config.ttClickSwitch == 1 && wrongClickSwitch == 1 && showTimes >= AdConfig.config.kpWrongClickNum
                            && AdStateHelper.getState() == 111) {
                            skipView?.visibility = View.VISIBLE
                        }
                    } else if ("ks" == showEcpm.sdkName || "853" == showEcpm.sdkName || "ADks" == showEcpm.customSdkName) {
                        isBaiduSplashAd = false
                        if (AdConfig.config.ksClickSwitch == 1 && wrongClickSwitch == 1 && showTimes >= AdConfig.config.kpWrongClickNum
                            && AdStateHelper.getState() == 111) {
                            skipView?.visibility = View.VISIBLE

                        }
                    } else if ("baidu" == showEcpm.sdkName) {
                        isBaiduSplashAd = true
                        // Stops the MSG_BAIDU_GO_MAIN check from dismissing this splash.
                        baiduShown = true
                        if (AdConfig.config.bdClickSwitch == 1 && wrongClickSwitch == 1 && showTimes >= AdConfig.config.kpWrongClickNum
                            && AdStateHelper.getState() == 111) {
                            skipView?.visibility = View.VISIBLE
                        }
                    } else if ("526" == showEcpm.sdkName || "ADpdd" == showEcpm.customSdkName) {
                        if (AdConfig.config.gdtClickSwitch == 1 && wrongClickSwitch == 1 && showTimes >= AdConfig.config.kpWrongClickNum
                            && AdStateHelper.getState() == 111) {
                            skipView?.visibility = View.VISIBLE
                        }
                        isBaiduSplashAd = false
                    } else if ("ADal" == showEcpm.sdkName || "ADal" == showEcpm.customSdkName) {
                        if (AdConfig.config.gdtClickSwitch == 1 && wrongClickSwitch == 1 && showTimes >= AdConfig.config.kpWrongClickNum
                            && AdStateHelper.getState() == 111) {
                            skipView?.visibility = View.VISIBLE
                        }
                        isBaiduSplashAd = false
                    }
                    // Resets the stored click count when DateUtils.isDateWithin(1) is false, then
                    // stores today's date. A count above kpClickNum hides the skip view again even
                    // if a branch above showed it.
                    if (!DateUtils.isDateWithin(1)) {
                        SpHelper.putInt("KEY_SPLASH_CLICK_TIMES", 0)
                    }
                    var clickTimes = SpHelper.getInt("KEY_SPLASH_CLICK_TIMES", 0)
                    val dateStr =  DateUtils.currentDate()
                    SpHelper.putString("KEY_SPLASH_CLICK_DATE", dateStr)
                    if (clickTimes > AdConfig.config.kpClickNum) {
                        skipView?.visibility = View.GONE
                    }
                }
                reportShowEcpm(ad)
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                splashClosed = true
                logDebug("开屏 onAdDismiss")
                // If the user clicked an ad with sdkName "baidu" and the activity has been paused,
                // closing is left to onResume so the splash ends only after the user returns.
                if (isBaiduSplashAd && isPaused && baiduSplashAdClicked) {
                    return
                }
                dismissSplash()
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                logDebug("开屏 onAdClick")
                // Adds to the stored click count that onSplashAdShow compares with kpClickNum.
                var clickTimes = SpHelper.getInt("KEY_SPLASH_CLICK_TIMES", 0)
                clickTimes++
                SpHelper.putInt("KEY_SPLASH_CLICK_TIMES", clickTimes)
                skipView?.visibility = View.GONE
                // Set for a click on any network. It only takes effect together with
                // isBaiduSplashAd.
                baiduSplashAdClicked = true
                reportClickEcpm(ad)
            }
        }


        loadListener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadFail(adError: CSJAdError) {
                isLoading = false
                logError("开屏 load splash ad error : ${adError.code}, ${adError.msg} reTry = $retryCount")
                // Retry path shared with onSplashRenderFail. Each failure uses one retry, and when
                // none are left the splash is dismissed and a load-fail event is sent.
                if (retryCount > 0) {
                    retryCount--
                    logError("开屏 onSplashAdLoadFail reload ... reTry = $retryCount")
                    loadSplashAd()
                    EventReporter.report(activity,  "count_splash_re_load", if (isOldUser) "old" else "new",  "$retryCount")
                } else {
                    dismissSplash()
                    EventReporter.instance.onEvent(activity, "count_splash_load_fail", if (isOldUser) "老" else "新")
                }
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                logDebug("splash render success")
                pendingSplashAd = ad
                loadSuccess = true
                retryCount = maxRetry
                // If a show is already waiting, the ad is shown at once. Otherwise it stays in
                // pendingSplashAd for the next showSplash.
                if (showFailed) {
                    showFailed = false
                    showSplashAd()
                } else {
                    renderStartTime = System.currentTimeMillis()
                }
            }

            //开屏渲染失败
            override fun onSplashRenderFail(ad: CSJSplashAd?, adError: CSJAdError) {
                logError("开屏 load splash ad error : ${adError.code}, ${adError.msg} reTry = $retryCount")
                if (retryCount > 0) {
                    retryCount--
                    logError("开屏 onSplashAdLoadFail reload ... reTry = $retryCount")
                    loadSplashAd()
                    EventReporter.report(activity,  "count_splash_re_load", if (isOldUser) "old" else "new",  "$retryCount")
                } else {
                    dismissSplash()
                    EventReporter.instance.onEvent(activity, "count_splash_load_fail", if (isOldUser) "老" else "新")
                }
            }

            override fun onSplashLoadSuccess() {
                isLoading = false
            }
        }

    }

    private fun dismissSplash() {
        dismissCallback?.onAdDismiss()
    }


    /**
     * Every load goes through here. If the SDK has not finished initializing, nothing is requested
     * and the splash is dismissed at once.
     */
    private fun initAndLoad() {
        loadAttempts++
        if (TTAdSdk.isInitSuccess()) {
            loadSplashAd()
        } else {
            logError("广告sdk未进行初始化，请稍后重试....")
            dismissCallback?.onAdDismiss()
        }
    }

    /**
     * Sends one event of type "开屏" with the current entrance value. An action of "1" marks a show
     * and "2" a click.
     */
    private fun reportSplashEvent(
        slotId: String,
        platform: String,
        action: String,
        ecpm: String,
        requestId: String,
        extra: String = ""
    ) {
        adReportModel.reportEvent(slotId, platform, "开屏", action, ecpm, entrance, requestId, extra)
    }

    /**
     * 穿山甲点击上报ecpm
     */
    private fun reportClickEcpm(
        ad: CSJSplashAd?
    ) {
        // Reads each load info's mediationRit, but the results are not used.
        val adLoadInfoList = ad?.mediationManager?.adLoadInfo
        adLoadInfoList?.forEach { rit ->
            rit.mediationRit
        }
        // 可通过以下方式获得广告ecpm信息
        val showEcpm: MediationAdEcpmInfo? = ad?.mediationManager?.showEcpm
        if (showEcpm != null) {
            val slotId = showEcpm.slotId ?: ""
            // Maps sdkName or customSdkName to the platform label used in reports. For an unknown
            // network the label is empty and the raw sdkName goes into extra.
            if ("gdt" == showEcpm.sdkName || "414" == showEcpm.sdkName || "ADylh" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "广点通", "2", showEcpm.ecpm, showEcpm.requestId)
            } else if ("pangle" == showEcpm.sdkName) {
                reportSplashEvent(slotId, "穿山甲", "2", showEcpm.ecpm, showEcpm.requestId)
            } else if ("ks" == showEcpm.sdkName || "853" == showEcpm.sdkName || "ADks" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "快手", "2", showEcpm.ecpm, showEcpm.requestId)
            } else if ("baidu" == showEcpm.sdkName) {
                reportSplashEvent(slotId, "百度", "2", showEcpm.ecpm, showEcpm.requestId)
            } else if ("526" == showEcpm.sdkName || "ADpdd" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "拼多多", "2", showEcpm.ecpm, showEcpm.requestId)
            } else if ("ADal" == showEcpm.sdkName || "ADal" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "阿里", "2", showEcpm.ecpm, showEcpm.requestId)
            } else {
                logDebug("未知广告上报 click  ${ActivityUtils.describeEcpm(showEcpm)}")
                reportSplashEvent(slotId, "", "2", showEcpm.ecpm, showEcpm.requestId, showEcpm.sdkName)
            }
        }
    }


    private fun logDebug(text: String) {
        Logger.debug(logTag, text)
    }


    /**
     * 穿山甲显示上报ecpm
     */
    private fun reportShowEcpm(
        ad: CSJSplashAd?
    ) {
        // Uses the same network mapping as reportClickEcpm, with action "1".
        val showEcpm: MediationAdEcpmInfo? = ad?.mediationManager?.showEcpm
        if (showEcpm != null) {
            val slotId = showEcpm.slotId ?: ""
            if ("gdt" == showEcpm.sdkName || "414" == showEcpm.sdkName || "ADylh" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "广点通", "1", showEcpm.ecpm, showEcpm.requestId)
            } else if ("pangle" == showEcpm.sdkName) {
                reportSplashEvent(slotId, "穿山甲", "1", showEcpm.ecpm, showEcpm.requestId)
            } else if ("ks" == showEcpm.sdkName || "853" == showEcpm.sdkName || "ADks" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "快手", "1", showEcpm.ecpm, showEcpm.requestId)
            } else if ("baidu" == showEcpm.sdkName) {
                reportSplashEvent(slotId, "百度", "1", showEcpm.ecpm, showEcpm.requestId)
            } else if ("526" == showEcpm.sdkName || "ADpdd" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "拼多多", "1", showEcpm.ecpm, showEcpm.requestId)
            } else if ("ADal" == showEcpm.sdkName || "ADal" == showEcpm.customSdkName) {
                reportSplashEvent(slotId, "阿里", "1", showEcpm.ecpm, showEcpm.requestId)
            } else {
                logDebug("广告未上报 show  ${ActivityUtils.describeEcpm(showEcpm)}")
                reportSplashEvent(slotId, "", "1", showEcpm.ecpm, showEcpm.requestId,  showEcpm.sdkName)
            }
        }
    }


    private fun logError(text: String) {
        Logger.error(logTag, text)
    }

    /**
     * Messages posted by showSplashAd arrive here. MSG_SPLASH_TIMEOUT dismisses unless the ad
     * showed or closed, and MSG_BAIDU_GO_MAIN dismisses unless a "baidu" ad was shown.
     */
    override fun handleMsg(msg: Message) {
        if (msg.what == MSG_SPLASH_TIMEOUT) {
            if (!splashClosed) {
                logDebug("已超时，跳到主页面")
                dismissSplash()
            }
        } else if (msg.what == MSG_BAIDU_GO_MAIN) {
            logDebug("MSG_BD_GO_MAIN isBaiduShow = $baiduShown")
            if (!baiduShown) {
                dismissSplash()
            }
        }
    }

    override fun onDestroy() {
    }

    /**
     * Ends a "baidu" splash whose close was held back in onSplashAdClose after a click, once the
     * user comes back to this activity.
     */
    override fun onResume() {
        logError("开屏 onResume isBaiduSplashAd = $isBaiduSplashAd onPaused = $isPaused baiduSplashAdClicked = $baiduSplashAdClicked")
        if (isBaiduSplashAd && isPaused && baiduSplashAdClicked) {
            dismissSplash()
        }
    }

    override fun onPause() {
        isPaused = true
    }

    /**
     * Does nothing if the activity is invalid. baiduShown is reset for each new request, and the
     * code id and old-user flag are read again each time.
     */
    override fun loadSplashAd() {
        if (ActivityUtils.isInvalid(activity)) return
        baiduShown = false
        adCode = AdCodeIdProvider.splashAdCode()
        entrance = "启动开屏"
        isOldUser = AdCodeIdProvider.isOldUser()
        logDebug("loadSplashAd reTry = $retryCount mAdCode = $adCode")
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        val screenHeight = ScreenUtils.getScreenHeight(activity) + 90
        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setImageAcceptedSize(screenWidth, screenHeight)

        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setSplashPreLoad(true)     //开启预加载
                .setMuted(false)        //开屏视频广告是否静音播放
                .setVolume(1.0f)        //开屏视频广告播放音量
                .setBidNotify(true)     //竞胜，竞败时是否通知其他广告平台
                .build()
        )
            .build()
        // The native loader is created from the current activity, so the activity adopted by
        // preloadSplashAd or showSplash is the one used.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        initListeners()
        ttAdNative.loadSplashAd(adSlot, loadListener, timeoutMillis)
        // Set after the call returns, so it stays true until a load callback clears it.
        isLoading = true
    }

    /**
     * Starts a load only when no ad is waiting and none is loading. It returns whether an ad was
     * already waiting, so the call that starts a load returns false. A call after
     * onSplashRenderSuccess returns true.
     */
    fun preloadSplashAd(activity: Activity?): Boolean {
        if (pendingSplashAd == null && !isLoading) {
            // The given activity is adopted only when the stored one is invalid.
            if (ActivityUtils.isInvalid(this.activity)) {
                this.activity = activity
            }
            splashAd = null
            retryCount = maxRetry
            showFailed = false
            initAndLoad()
        }
        return pendingSplashAd != null
    }

    fun showSplash(
        activity: Activity,
        splashContainer: FrameLayout?,
        skipView: TextView?,
        dismissCallback: DismissCallback?
    ) {
        if (ActivityUtils.isInvalid(activity)) return
        if (ActivityUtils.isInvalid(this.activity)) {
            this.activity = activity
        }
        // When AdActionHook intercepts, this callback calls showSplash again with the same
        // arguments after a positive result. A negative result leaves the splash undismissed.
        val hookCallback = object : AdActionHook.Callback {
            override fun onResult(allow: Boolean) {
                if (allow) {
                    showSplash(activity, splashContainer, skipView, dismissCallback)
                }
            }
        }
        if (AdActionHook.instance.intercept(activity, hookCallback)) return
        if (AppEnvironment.instance.isDeviceInfoAbnormal()) {
            ToastHelper.showToast("设备信息异常")
            return
        }
        this.skipView = skipView
        this.splashContainer = splashContainer
        this.dismissCallback = dismissCallback
        this.activity = activity
        // KEY_TO_MAIN_ACTIVITY defaults to 1. With 1 the ad shows only if isStoreKpSwitch is on.
        // With 0 it shows unless isCloseAllAd is set. Any other value always shows.
        val toMainActivity = SpHelper.getInt("KEY_TO_MAIN_ACTIVITY", 1)
        if (toMainActivity == 1 && !AdConfig.config.isStoreKpSwitch) {
            dismissSplash()
            return
        } else if (toMainActivity == 0 && MSdkModule.getApplication().isCloseAllAd) {
            dismissSplash()
            Log.e(logTag, "onSplashAdLoadSuccess startHomeActivity isCloseAllAd true")
            return
        }

        showSplashAd()
    }

}
