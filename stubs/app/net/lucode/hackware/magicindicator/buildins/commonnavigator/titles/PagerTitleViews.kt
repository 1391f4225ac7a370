// Stand-ins for MagicIndicator's title views (net.lucode.hackware.magicindicator, JitPack only).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A text title shown in selectedColor when its tab is selected, else in normalColor. */
open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
}

/** A title made of any layout, which its listener restyles. */
class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
    private var listener: OnPagerTitleChangeListener? = null

    fun setContentView(layoutId: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, this)
    }

    fun setOnPagerTitleChangeListener(listener: OnPagerTitleChangeListener?) {
        this.listener = listener
    }

    override fun onSelected(index: Int, totalCount: Int) {
        listener?.onSelected(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        listener?.onDeselected(index, totalCount)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        listener?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        listener?.onEnter(index, totalCount, enterPercent, leftToRight)
    }

    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int, totalCount: Int)

        fun onDeselected(index: Int, totalCount: Int)

        fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

        fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
    }
}
