/*
 * Detaches a view from its parent ViewGroup. A null view, or one without a ViewGroup parent, is
 * left as it is.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

object ViewUtils {
    fun removeSelf(view: View?) = view.removeFromParent()
}

object VideoUtils {
    fun detachFromParent(view: View?) = view.removeFromParent()
}
