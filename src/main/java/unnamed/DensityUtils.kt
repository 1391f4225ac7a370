/*
 * Converts sizes between pixels and dp by the display density, rounding positive values to
 * nearest: at density 2, 25px gives 13dp.
 */
package unnamed

import android.content.Context

//将px值转换为dip或dp值
fun px2dp(context: Context, pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

//将dip或dp值转换为px值
fun dp2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}
