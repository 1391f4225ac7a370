/*
 * Guards ad work for an activity. Both public calls return early when isActivityDead() is true and
 * throw RuntimeException on an empty moduleType. Then they either hand off to AdLoader.load or
 * build a FeedAdPresenter, configure it with setup and show it in the given container.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.FeedAdPresenter

object AdDisplayHelper {

    private fun startAdRequest(activity: Activity, moduleType: String) {
        AdLoader.load(activity, moduleType)
    }

    private fun renderBanner(activity: Activity, container: FrameLayout, moduleType: String) {
        val presenter = FeedAdPresenter(activity).apply {
            setup(1, moduleType)
        }
        presenter.show(container, activity)
    }

    /**
     * An invalid activity returns silently before the check, so an empty moduleType throws only
     * for a live activity.
     */
    fun showBanner(activity: Activity, adContainer: FrameLayout, moduleType: String) {
        if (activity.isActivityDead()) return
        if (moduleType.isEmpty()) {
            throw RuntimeException("module_type 不可为空")
        }
        renderBanner(activity, adContainer, moduleType)
    }

    /**
     * Uses the same guard order as showBanner but ends in AdLoader.load, and no container is
     * involved.
     */
    fun loadAd(activity: Activity, moduleType: String) {
        if (activity.isActivityDead()) return
        if (moduleType.isEmpty()) {
            throw RuntimeException("module_type 不可为空")
        }
        startAdRequest(activity, moduleType)
    }
}
