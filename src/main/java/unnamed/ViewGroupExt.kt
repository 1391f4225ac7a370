/*
 * Inflates a layout using this ViewGroup for layout params without attaching it, so the caller
 * must add the returned view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 视图组扩展
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int):View{
    return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
}
