/*
 * Sets a view's layout height in pixels; reassigning layoutParams makes the view apply the change.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 设置View的高度，单位为像素
 *
 * @param height 高度，单位为像素
 */
fun setViewHeight(view: View, height: Int) {
    // The view must already have layout params.
    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}

/**
 * Exposed to Java as setHeight.
 */
@JvmName("setHeight")
fun View.setViewHeight(height: Int) = setViewHeight(this, height)
