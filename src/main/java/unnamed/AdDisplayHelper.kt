package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.FeedAdPresenter

object AdDisplayHelper {

    private fun startAdRequest(activity: Activity, param: String) {
        AdLoader.load(activity, param)
    }

    private fun renderBanner(activity: Activity, container: FrameLayout, param: String) {
        val presenter = FeedAdPresenter(activity).apply {
            setup(1, param)
        }
        presenter.show(container, activity)
    }

    /**
     * An invalid activity returns silently before the check, so an empty module_type throws only
     * for a live activity.
     */
    fun showBanner(mActivity: Activity, adContainer: FrameLayout, module_type: String) {
        if (mActivity.isActivityDead()) return
        if (module_type.isEmpty()) {
            throw RuntimeException("module_type 不可为空")
        }
        renderBanner(mActivity, adContainer, module_type)
    }

    /**
     * Same guards as showBanner, but this only starts the request and needs no container.
     */
    fun loadAd(mActivity: Activity, module_type: String) {
        if (mActivity.isActivityDead()) return
        if (module_type.isEmpty()) {
            throw RuntimeException("module_type 不可为空")
        }
        startAdRequest(mActivity, module_type)
    }
}
