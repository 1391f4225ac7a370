package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 视图组扩展
 */
fun ViewGroup.inflate2(@LayoutRes layoutResId: Int):View{
    // attachToRoot false applies the parent's LayoutParams without adding the view.
    val view = LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    return view
}
