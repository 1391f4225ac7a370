/*
 * Data-binding adapter: a non-zero loadLocalImage resource wins; otherwise drawableImg is shown.
 * By default both attributes must be set.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * 设置本地图片 or 设置本地图片drawable
 */
@BindingAdapter(value = ["loadLocalImage", "drawableImg"])
fun setLoadLocalImage(
    view: ImageView,
    @DrawableRes localImageRes: Int,
    drawableImg: Drawable,
) {
    if (0 != localImageRes) {
        view.setImageResource(localImageRes)
    } else {
        view.setImageDrawable(drawableImg)
    }
}
