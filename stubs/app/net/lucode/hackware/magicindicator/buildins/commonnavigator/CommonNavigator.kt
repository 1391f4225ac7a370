// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, JitPack only): a tab
// strip of the adapter's title views over its indicator, scrolling sideways unless isAdjustMode shares the
// width out evenly.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {
    var isAdjustMode = false

    /** Titles are selected only by the pager's events here, never again on layout. */
    var isReselectWhenLayout = true

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            build()
        }

    private val observer = object : DataSetObserver() {
        override fun onChanged() = build()
    }
    private val scrollView = HorizontalScrollView(context)
    private val strip = FrameLayout(context)
    private val titleContainer = LinearLayout(context)
    private val titles = ArrayList<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.isFillViewport = true
        strip.addView(titleContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scrollView.addView(strip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun build() {
        titleContainer.removeAllViews()
        titles.clear()
        (indicator as? View)?.let { strip.removeView(it) }
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) ?: continue
            titles += title
            titleContainer.addView(
                title as View,
                if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            )
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { strip.addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        indicator?.onPositionDataProvide(titles.map { it as View })
        onPageSelected(if (selected < titles.size) selected else 0)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        titles.getOrNull(position)?.onLeave(position, titles.size, positionOffset, true)
        titles.getOrNull(position + 1)?.onEnter(position + 1, titles.size, positionOffset, true)
    }

    fun onPageSelected(position: Int) {
        selected = position
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
        indicator?.onPageSelected(position)
        (titles.getOrNull(position) as? View)?.let { title ->
            scrollView.post { scrollView.smoothScrollTo(title.left - (scrollView.width - title.width) / 2, 0) }
        }
    }

    fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
