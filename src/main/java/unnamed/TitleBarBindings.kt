/*
 * Binding adapter for the titleFont attribute: it loads the font through ResourcesCompat and sets
 * it as the TitleBar title typeface, while JvmName fixes the class name Java callers see.
 */
@file:JvmName("TitleBarBindings")

package unnamed

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.hjq.bar.TitleBar

/**
 * 标题栏绑定
 */
@BindingAdapter("titleFont")
fun setTitleFont(view: TitleBar, @FontRes fontRes: Int) {
    view.titleView.typeface = ResourcesCompat.getFont(view.context, fontRes)
}
