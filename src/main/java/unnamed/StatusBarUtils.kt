/*
 * Controls the status bar of an activity's window: transparency with an edge-to-edge layout, icon
 * colour and visibility through WindowInsetsControllerCompat, and the bar's height from the system
 * dimension. Each method accepts a nullable activity or context. When that, or its window or
 * resources, is missing, the method does nothing or returns 0. The aliases at the end map other
 * call names onto these few operations.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Status bar helpers; StatusBarUtil and StatusBarHelper are this object under other names. A page
 * draws under a transparent bar, sizes a spacer to [getStatusBarHeight], then picks the icon colour.
 */
object StatusBarUtils {
    /** Makes the bar transparent, with the page drawn beneath it. */
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        // The window has to draw the system bar backgrounds itself, or the statusBarColor set next
        // has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark icons, for a light page. */
    fun setDarkStatusBar(activity: Activity?) = controller(activity) { isAppearanceLightStatusBars = true }

    /** Light icons, for a dark page. */
    fun setLightStatusBar(activity: Activity?) = controller(activity) { isAppearanceLightStatusBars = false }

    fun hide(activity: Activity?) = controller(activity) { hide(WindowInsetsCompat.Type.statusBars()) }

    fun show(activity: Activity?) = controller(activity) { show(WindowInsetsCompat.Type.statusBars()) }

    /** The bar's height in px. */
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        // Looks the height up by name in the framework's own resources. An id of 0 means the
        // dimension is absent, and 0 px is returned.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    private fun controller(activity: Activity?, block: androidx.core.view.WindowInsetsControllerCompat.() -> Unit) {
        val window = activity?.window ?: return
        // The controller is built from this window and its decor view, so the block changes this
        // window's bars only.
        WindowCompat.getInsetsController(window, window.decorView).block()
    }

    fun height(activity: Activity?) = getStatusBarHeight(activity)
    fun setTranslucentStatusBar(activity: Activity?) = setTransparent(activity)
    fun setStatusBarTransparent(activity: Activity?) = setTransparent(activity)
    fun setTransparentStatusBar(activity: Activity?) = setTransparent(activity)
    fun makeStatusBarTransparent(activity: Activity?) = setTransparent(activity)
    fun setTranslucentStatus(activity: Activity?) = setTransparent(activity)
    fun setTranslucent(activity: Activity?) = setTransparent(activity)
    fun applyTransparentStatusBar(activity: Activity?) = setTransparent(activity)
    fun prepareStatusBar(activity: Activity?) = setTransparent(activity)
    fun setupStatusBar(activity: Activity?) = setTransparent(activity)
    fun setStatusBar(activity: Activity?) = setTransparent(activity)
    fun setFullScreen(activity: Activity?) = hide(activity)
    fun setStatusBarLightMode(activity: Activity?) = setDarkStatusBar(activity)
    fun setStatusBarDefault(activity: Activity?) = setDarkStatusBar(activity)
    fun applyStatusBar(activity: Activity?) = setDarkStatusBar(activity)
    fun applyStatusBarStyle(activity: Activity?) = setDarkStatusBar(activity)
    fun restore(activity: Activity?) = setDarkStatusBar(activity)
}

typealias StatusBarUtil = StatusBarUtils
typealias StatusBarHelper = StatusBarUtils
