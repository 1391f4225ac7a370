package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout

/**
 * A feed ad of one scene shown into a container, through [FeedAdViewPresenter] on the default feed
 * slot. The scene setters are one member under the names the callers use; so are the show calls.
 */
open class FeedAdPresenter(activity: Activity) {
    private val presenter = FeedAdViewPresenter(activity, "")
    private var scene: String? = null

    /** [type] is the ad kind: 1, a feed ad, is the only one. [scene] goes with the ad's reports. */
    fun setScene(type: Int, scene: String) = apply { this.scene = scene }
    fun setPageName(type: Int, scene: String) = setScene(type, scene)
    fun setSceneId(type: Int, scene: String) = setScene(type, scene)
    fun setAdScene(type: Int, scene: String) = setScene(type, scene)
    fun setup(type: Int, scene: String) = setScene(type, scene)
    fun setAdSlot(type: Int, scene: String) = setScene(type, scene)

    /** Loads a feed ad and shows it in [container]; hides the container while feed ads are off. */
    fun showAd(container: FrameLayout, activity: Activity) = presenter.showFeedAd(container, activity, scene)
    fun loadAd(container: FrameLayout, activity: Activity) = showAd(container, activity)
    fun bindAd(container: FrameLayout, activity: Activity) = showAd(container, activity)
    fun show(container: FrameLayout, activity: Activity) = showAd(container, activity)
}

/** A feed ad in a dialog (the ad itself decides between SDK-rendered and self-rendered). */
class NativeAdPresenter(activity: Activity) : FeedAdPresenter(activity) {
    fun setAdConfig(type: Int, scene: String) = setScene(type, scene)
}

/** A feed ad of a scene on an own code id (empty: the default feed slot), shown only when enabled. */
class AdPresenter private constructor(private val activity: Activity) {
    private var enabled = false
    private var scene = ""
    private var codeId = ""

    fun setConfig(enabled: Boolean, scene: String, codeId: String) {
        this.enabled = enabled
        this.scene = scene
        this.codeId = codeId
    }

    fun setAdConfig(enabled: Boolean, scene: String, codeId: String) = setConfig(enabled, scene, codeId)

    fun show(activity: Activity, container: FrameLayout) {
        if (enabled) FeedAdViewPresenter(this.activity, codeId).showFeedAd(container, activity, scene)
    }

    fun showAd(activity: Activity, container: FrameLayout) = show(activity, container)

    companion object {
        fun get(activity: Activity) = AdPresenter(activity)
        fun getInstance(activity: Activity) = get(activity)
    }
}
