/*
 * Bottom popup for picking an episode of a drama: the episodes are split into pages of 30, each
 * page a four-column grid inside a ViewPager, with a strip of range tabs such as "1-30" above it.
 * setDrama and setCurNumber store state, and bindDrama turns the episode total into pageRanges,
 * which feeds the tabs. refreshPages then builds one RecyclerView per range into pageViews, which
 * feeds the pager. Nothing is drawn until onCreate has built the navigator and pager and set
 * ready, so data given earlier is bound at that point. A tap on an episode reaches the outside
 * listener as the episode number.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.collection.ArraySet
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.databinding.DialogFeedDramaSelectBinding
import com.gallalor.feed.ext.dp
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import unnamed.ClickThrottle

@SuppressLint("ViewConstructor")
class FeedDramaSelectDialog(context: Activity) : BottomPopupView(context) {

    /**
     * Null until onCreate binds it to popupImplView, so every access goes through a safe call.
     */
    private var binding: DialogFeedDramaSelectBinding? = null

    private var pagerAdapter: PagerAdapter? = null
    private var pageCount = 0

    private val pageViews = ArrayList<RecyclerView>()
    private val pageRanges = ArrayList<TitleData>()

    /**
     * Page size used both for splitting ranges and for each page's first episode number.
     */
    private val episodesPerPage = 30
    var cur = 0
    private val unlockSet = ArraySet<Int>()
    private var displayMode = 0
    private var freeCount = 0
    private var navigator: CommonNavigator? = null
    /**
     * Stays false until setupViews has built the navigator and pager; bindDrama and setCurNumber
     * skip all view work before then.
     */
    private var ready = false
    private var drama : DramaBean? = null

    private var onDPDrameItemClickListener : OnDPDrameItemClickListener? = null
    fun setOnDPDrameItemClickListener(listener: OnDPDrameItemClickListener) { onDPDrameItemClickListener = listener }

    /**
     * A rebuild of all pages is forced only when the new bean is not equal to the previous one;
     * the same drama with new unlocks or a new current number reuses the existing grids.
     */
    fun setDrama(data:DramaBean,unlockArray:Set<Int>,number:Int){
        val old = drama
        drama = data
        unlockSet.clear()
        unlockSet.addAll(unlockArray)
        cur = number
        displayMode = 1
        bindDrama(data, cur, old != data)
    }
    /**
     * Before the dialog is created only cur is stored; setupViews later binds with it.
     */
    fun setCurNumber(number: Int){
        cur = number
        if (!ready) return
        refreshPages(false)
    }

    override fun getImplLayoutId() = R.layout.dialog_feed_drama_select

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        setupViews()
    }

    private fun setupViews() {
        setupNavigator()

        setupViewPager()
        ready = true
        // Any drama set before onCreate was skipped by bindDrama, so it is bound here with a full
        // rebuild.
        drama?.let { bindDrama(it, cur, true) }

        // Ignore repeated taps on the close button within 500 ms
        binding?.closeImage?.setOnClickListener {
            if (!ClickThrottle.canClick("select_dialog_close", 500)) return@setOnClickListener
            dismiss()
        }

    }

    private fun bindDrama(bean: DramaBean, current: Int, forceRebuild: Boolean) {
        if (!ready) return
        val total = bean.totalOfEpisodes
        binding?.titleText?.text = bean.drama_name
        binding?.descText?.text = "更新至${bean.totalOfEpisodes}集"
        // Ceiling division, e.g. 65 episodes gives 65/30 = 2 plus one for the remainder 5, so 3
        // pages.
        pageCount = total / episodesPerPage + if (total % episodesPerPage > 0) 1 else 0

        pageRanges.clear()

        for (i in 0 until pageCount) {
            val start = episodesPerPage * i + 1
            // The last page is clipped to the total: with 65 episodes, page index 2 runs from 61
            // to 65, size 5, title "61-65".
            val end = if (episodesPerPage * (i + 1) > bean.totalOfEpisodes) {
                bean.totalOfEpisodes
            } else {
                episodesPerPage * (i + 1)
            }
            pageRanges.add(TitleData(i, end - start + 1, "$start-$end"))
        }
        // Tabs are refreshed from pageRanges before the pages are rebuilt, so both read the same
        // list.
        navigator?.adapter?.notifyDataSetChanged()

        refreshPages(forceRebuild)
    }

    interface OnDPDrameItemClickListener{
        fun onItemClick(position:Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshPages(forceRebuild: Boolean) {
        // Grids are reused only when the page count is unchanged and no rebuild is forced; their
        // adapters just receive the new selection and hide state.
        val canReuse = !forceRebuild && pageViews.size == pageRanges.size && pageViews.isNotEmpty() && pageRanges.isNotEmpty()
        if (canReuse) {
            pageViews.forEach { recyclerView ->
                val adapter = recyclerView.adapter
                if (adapter is DramaDialogAdapter) {
                    adapter.selectedNumber = cur
                    adapter.freeCount = freeCount
                    adapter.hiddenNumbers = unlockSet
                    adapter.hideMode = displayMode
                }
                adapter?.notifyDataSetChanged()
            }
            pagerAdapter?.notifyDataSetChanged()
            return
        }

        // Each old grid is detached from the pager container before the list is cleared, so no
        // dropped view stays attached.
        pageViews.forEach { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
        pageViews.clear()

        pageRanges.forEach { pageData ->
            val recyclerView = RecyclerView(context)
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            val adapter = DramaDialogAdapter(
                context,
                drama!!,
                pageData.index * episodesPerPage + 1,
                pageData.size
            )
            adapter.selectedNumber = cur
            adapter.freeCount = freeCount
            adapter.hiddenNumbers = unlockSet
            adapter.hideMode = displayMode
            adapter.setOnDramaItemClickListener(object : DramaDialogAdapter.OnDramaItemClickListener {
                override fun onItemClick(position: Int, dramaNumber: Int) {
                    // Only the episode number is forwarded; the position within the page is
                    // dropped.
                    onDPDrameItemClickListener?.onItemClick(dramaNumber)
                }

            })

            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    8.dp(),
                    8.dp(),
                    true
                )
            )
            pageViews.add(recyclerView)
        }
        // getItemPosition reports the dropped grids as gone, so the pager asks for the new ones.
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun setupNavigator() {
        val navigatorLocal = CommonNavigator(context)
        navigatorLocal.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = pageRanges.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The line indicator is transparent, so the selected tab shows only through its
                // title color.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = pageRanges[index].title
                titleView.normalColor = Color.parseColor("#66ffffff")
                titleView.selectedColor = Color.parseColor("#ffff206d")
                titleView.textSize = 18f
                titleView.typeface = ResourcesCompat.getFont(titleView.context, R.font.oswald_bold_subset)
                titleView.setPadding(15.dp(), 0, 15.dp(), 0)
                titleView.setOnClickListener {
                    // Tapping a tab moves the pager to the page with the same index, since tabs
                    // and pages are both built from pageRanges.
                    binding?.contentPager?.currentItem = index
                }
                return titleView
            }
        }
        navigator = navigatorLocal
        binding?.indicator?.navigator = navigatorLocal
        // Links the tab strip to the pager, so swiping pages updates the selected tab.
        ViewPagerHelper.bind(binding?.indicator, binding?.contentPager)
    }

    private fun setupViewPager() {
        pagerAdapter = object : PagerAdapter() {
            override fun getCount() = pageViews.size

            override fun isViewFromObject(view: View, obj: Any) = view == obj

            // The grids are built ahead of time in refreshPages; this only attaches the one at the
            // position and returns it as its own key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = pageViews[position]
                container.addView(view)
                return view
            }

            // Only detaches the grid; pageViews still holds it, so the same view can be added
            // again later.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                val view = `object` as View
                container.removeView(view)
            }

            // Pages dropped by a rebuild are no longer listed, so the pager lets them go and asks
            // for the new ones.
            override fun getItemPosition(obj: Any) = if (obj in pageViews) POSITION_UNCHANGED else POSITION_NONE
        }

        binding?.contentPager?.adapter = pagerAdapter
    }
}
