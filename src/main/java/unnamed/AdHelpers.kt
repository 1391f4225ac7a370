package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.model.AppConfigHolder

/** The ad slots (code ids) of the app's ad account. */
object AdCodeIdProvider {
    const val SPLASH = "splash_ad"
    const val FEED = "feed_ad"
    const val REWARD = "reward_ad"
    const val FULL_SCREEN = "full_screen_ad"

    /** The user has seen a splash ad before. */
    fun isOldUser() = SpUtils.getInt("KEY_SHOW_SPLASH_TIMES", 0) > 0

    fun splashAdCode(): String? = SPLASH

    /** The feed slot, for presenters given no code id. */
    fun getDefaultCodeId() = FEED
}

/** The user's ad state: [RTA_TARGET] when the ad platform marks the user an RTA target. */
object AdStateHelper {
    const val RTA_TARGET = 111

    fun getState() = if (AppConfigHolder.config.is_rta_target) RTA_TARGET else 0
}

/** Interstitial (full-screen) ads of a scene. */
object AdLoader {
    fun load(activity: Activity, scene: String) = BestInterFullRewardAdPresenter.instance.showFullScreenAd(activity, scene)
}

/** The app's own view of a self-rendered feed ad: its "广告" label, clicks and show go to [listener]. */
object NativeAdViewBuilder {
    /** Builds into [container] when given, else into a new FrameLayout; null without an ad or activity. */
    fun build(ad: TTFeedAd?, activity: Activity?, container: ViewGroup?, listener: TTNativeAd.AdInteractionListener): View? {
        if (ad == null || activity == null) return null
        val root = container ?: FrameLayout(activity)
        val label = TextView(activity).apply { text = "广告" }
        root.addView(label)
        ad.registerViewForInteraction(root, listOf(root), listOf(label), listener)
        return root
    }
}

/** One line on an ad's eCPM, for the log. */
fun describe(info: MediationAdEcpmInfo?) =
    if (info == null) "null" else "sdk=${info.sdkName}/${info.customSdkName} slot=${info.slotId} ecpm=${info.ecpm} req=${info.requestId} rit=${info.ritType}"
