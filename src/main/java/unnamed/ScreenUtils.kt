package unnamed

import android.app.Activity
import android.content.Context
import android.view.Window
import android.view.WindowManager
import me.hgj.jetpackmvvm.base.appContext

object ScreenUtils {
    /** In px. */
    fun getScreenWidth(context: Context?) = context?.resources?.displayMetrics?.widthPixels ?: 0

    /** In px. */
    fun getScreenHeight(context: Context?) = context?.resources?.displayMetrics?.heightPixels ?: 0

    fun getDisplayWidth(activity: Activity?) = getScreenWidth(activity)

    /** An ad's width in dp, for a display [width] px wide. */
    fun getAdWidth(activity: Activity?, width: Int) = if (activity == null) width else px2dp(activity, width.toFloat())
}

object DimensionUtils {
    /** [dp] in px. */
    fun dp(dp: Int) = dp2px(appContext, dp.toFloat())
}

object WindowUtils {
    /** Draws the window in hardware, as web pages with video need. */
    fun setupWindow(window: Window) =
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
}
