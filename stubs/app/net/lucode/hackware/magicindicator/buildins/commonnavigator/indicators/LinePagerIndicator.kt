// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, JitPack only): a
// rounded line under the selected title that slides along as the pager scrolls. Sizes are in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = UIUtil.dip2px(context, 3.0)
    var lineWidth = 0
    var roundRadius = 0
    var yOffset = 0
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()
    private var colors = intArrayOf(Color.WHITE)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private var titles: List<View> = emptyList()
    private var position = 0
    private var offset = 0f

    fun setColors(vararg colors: Int) {
        this.colors = colors
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) = onPageScrolled(position, 0f, 0)

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<View>) {
        titles = dataList
        invalidate()
    }

    private fun edges(title: View): Pair<Float, Float> = when (mode) {
        MODE_EXACTLY -> (title.left + title.right - lineWidth) / 2f to (title.left + title.right + lineWidth) / 2f
        MODE_WRAP_CONTENT -> (title.left + title.paddingLeft).toFloat() to (title.right - title.paddingRight).toFloat()
        else -> title.left.toFloat() to title.right.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val current = titles.getOrNull(position) ?: return
        val (left, right) = edges(current)
        val (nextLeft, nextRight) = edges(titles.getOrNull(position + 1) ?: current)
        line.left = left + (nextLeft - left) * startInterpolator.getInterpolation(offset)
        line.right = right + (nextRight - right) * endInterpolator.getInterpolation(offset)
        line.bottom = (height - yOffset).toFloat()
        line.top = line.bottom - lineHeight
        paint.color = colors[position % colors.size]
        canvas.drawRoundRect(line, roundRadius.toFloat(), roundRadius.toFloat(), paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
