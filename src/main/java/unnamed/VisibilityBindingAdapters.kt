/*
 * Binding adapter: true shows the view, and false sets it to GONE so it takes no layout space.
 */
package unnamed

import android.view.View

import androidx.databinding.BindingAdapter

/**
 * 自定义xml调用方法，相当于调用 setVisibleGone(Boolean)
 */
@BindingAdapter("visibleGone")
fun setVisibleGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
