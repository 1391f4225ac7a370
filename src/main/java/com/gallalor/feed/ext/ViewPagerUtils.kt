/*
 * Wires a MagicIndicator tab bar to a ViewPager2 of fragment pages, in three variants that share
 * one shape. Each function builds a CommonNavigator whose adapter makes one title view per tabList
 * entry plus a line indicator, and attaches it to the MagicIndicator. It then registers a page
 * callback that forwards every scroll and selection event from the pager to the indicator. A tap
 * on a title sets the pager's current item, and the change comes back through that callback, so
 * the pager holds the selected index. Pages come from the caller's createFragment through a
 * FragmentStateAdapter owned by parent, with tabList.size as the page count. The second and third
 * variants also remove parent's child fragments and turn off swiping, so only taps or code change
 * the page.
 */
package com.gallalor.feed.ext

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.feed.R
import com.gallalor.feed.bean.HomeFenLeiListBean
import com.hjq.shape.view.ShapeTextView
import me.hgj.jetpackmvvm.base.Ktx
import me.hgj.jetpackmvvm.ext.util.toHtml
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.Callback2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Has no fields, so each call builds a new navigator, page callback and pager adapter and keeps
 * nothing between calls.
 */
object ViewPagerUtils {
    /**
     * 首页短剧分类菜单tab的ViewPager导航栏
     */
    fun initDramaSquareViewPager(
        parent: Fragment,
        viewPager2: ViewPager2,
        magicIndicator: MagicIndicator,
        tabList: List<HomeFenLeiListBean.FenLeiBean>,
        createFragment: Callback2<Int, Fragment>
    ) {

        val commonNavigator = CommonNavigator(Ktx.app)
        // With adjust mode off, each title keeps its own width, so the bar scrolls when the titles
        // don't fit. With reselect-on-layout off, a relayout does not re-run the selection for the
        // current tab.
        commonNavigator.isAdjustMode = false
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Read from tabList whenever the navigator asks. The pager adapter's
                    // getItemCount reads the same list, so titles and pages stay equal in number
                    // while the list is unchanged.
                    return tabList.size
                }

                /**
                 * 创建指示器
                 */
                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at exactly lineWidth (28dp here), centred under
                    // the title, rather than spanning the title's width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(Ktx.app, 6.0)//指示条高度
                    indicator.lineWidth = UIUtil.dip2px(Ktx.app, 28.0);//指示条宽度
                    //线条线圆角
                    indicator.roundRadius = UIUtil.dip2px(Ktx.app, 6.0)
                    //指定了指示器切换动画的开始和结束插值器, 它们可以影响指示器的切换速度, 具体可以参考内置插值器, 内置的效果并不很显著, 可以自己定义漂亮的插值器
                    indicator.startInterpolator = AccelerateInterpolator()
                    //指定了指示器切换动画的开始和结束插值器, 它们可以影响指示器的切换速度, 具体可以参考内置插值器, 内置的效果并不很显著, 可以自己定义漂亮的插值器
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.yOffset = UIUtil.dip2px(Ktx.app, -3.0)//设置y轴的偏移量
                    // A single colour is given, so every tab gets the same opaque white line.
                    indicator.setColors(
                        Color.parseColor("#FFFFFF"),
                    );
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val pagerTitleView = CommonPagerTitleView(context)
                    pagerTitleView.setContentView(R.layout.tab_drama_pager_title_layout)
                    val imgTitle = pagerTitleView.findViewById<ImageView>(R.id.title_img)
                    val tvTitle = pagerTitleView.findViewById<TextView>(R.id.title_text)
                    // index comes from the navigator and lies in 0 until getCount(), so this
                    // lookup stays in range as long as tabList does not shrink after the bar is
                    // built.
                    val navigatorItemBean = tabList[index]
                    // A tab with id -2 shows only the image, and its text is made invisible rather
                    // than gone, so the text still takes space in the layout. Any other id removes
                    // the image from the layout and shows only the text.
                    when(navigatorItemBean.id){
                        -2->{
                            imgTitle.visible()
                            tvTitle.invisible()
                        }
                        else->{
                            imgTitle.gone()
                            tvTitle.visible()
                        }
                    }

                    // A nameless tab shows an empty title.
                    tvTitle.text = navigatorItemBean.name?.toHtml()?.toString().orEmpty()
                    // When the pager selects a page, the navigator calls onSelected on that tab
                    // and onDeselected on the rest. The selected text becomes opaque white and the
                    // others #CCFFFFFF, which is white at alpha 0xCC (204 of 255).
                    pagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvTitle.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTitle.setTextColor(Color.parseColor("#CCFFFFFF"));
                        }

                        // Left empty, so text colour does not blend while dragging; it switches
                        // only when a page is selected.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                    })
                    // A tap only moves the pager, which scrolls with animation. The title colours
                    // and the line change afterwards, when onPageSelected reaches the
                    // MagicIndicator through the callback below.
                    pagerTitleView.setOnClickListener {
                        viewPager2.currentItem = index
                    }
                    return pagerTitleView
                }
            }
        // Assigning the navigator attaches it to the indicator view, which builds the titles from
        // the adapter, so tabList must already hold its entries.
        magicIndicator.navigator = commonNavigator

        /**
         * 绑定ViewPager2
         */
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each override runs the default and then passes the same arguments to the
            // MagicIndicator, which moves the line and picks the selected title. Nothing here
            // unregisters the callback, so calling an init function twice on one pager leaves two
            // callbacks forwarding the same events.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
        // Unlike the other two variants, this one leaves isUserInputEnabled at its default, so
        // users can still swipe between pages.
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With saving off, ViewPager2 neither saves nor restores its own state. After the host is
        // recreated, the pager and its pages start over from createFragment instead of coming back
        // on the page last shown (the host drops its restored pages first, see dropRestoredPages).
        viewPager2.isSaveEnabled = false
        // The adapter is bound to parent, so pages live in parent.childFragmentManager and follow
        // parent's lifecycle. Positions run from 0 to tabList.size - 1, and each page is built by
        // the caller's createFragment when the pager needs it.
        viewPager2.adapter = object : FragmentStateAdapter(parent) {
            override fun createFragment(position: Int): Fragment {
                return createFragment(position)
            }

            override fun getItemCount(): Int {
                return tabList.size
            }
        }
    }

    /**
     * 我的界面tab ViewPager的导航栏
     */
    fun initMinePageViewPager(
        parent: Fragment,
        viewPager2: ViewPager2,
        magicIndicator: MagicIndicator,
        tabList: List<String>,
        createFragment: Callback2<Int,Fragment>
    ) {
        // The setup matches the drama-square bar, but titles here are plain strings and always
        // show as text.
        val commonNavigator = CommonNavigator(Ktx.app)
        commonNavigator.isAdjustMode = false
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabList.size
                }

                /**
                 * 创建指示器
                 */
                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(Ktx.app, 6.0)
                    indicator.lineWidth = UIUtil.dip2px(Ktx.app, 28.0);
                    indicator.roundRadius = UIUtil.dip2px(Ktx.app, 6.0)
                    //指定了指示器切换动画的开始和结束插值器, 它们可以影响指示器的切换速度, 具体可以参考内置插值器, 内置的效果并不很显著, 可以自己定义漂亮的插值器
                    indicator.startInterpolator = AccelerateInterpolator()
                    //指定了指示器切换动画的开始和结束插值器, 它们可以影响指示器的切换速度, 具体可以参考内置插值器, 内置的效果并不很显著, 可以自己定义漂亮的插值器
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.yOffset = UIUtil.dip2px(Ktx.app, -3.0);
                    indicator.setColors(
                        Color.parseColor("#FFFFFF"),
                    );
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val pagerTitleView = CommonPagerTitleView(context)
                    pagerTitleView.setContentView(R.layout.tab_drama_pager_title_layout)
                    val imgTitle = pagerTitleView.findViewById<ImageView>(R.id.title_img)
                    val tvTitle = pagerTitleView.findViewById<TextView>(R.id.title_text)
                    // The image is removed for every tab, since this list carries no ids to choose
                    // from.
                    imgTitle.gone()
                    tvTitle.visible()

                    // Entries are non-null Strings, so no empty fallback is needed. toString turns
                    // the toHtml result into a plain String, leaving any styling behind.
                    tvTitle.text = tabList[index].toHtml().toString()
                    pagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Same colour rule as the drama-square tabs: opaque white when selected,
                        // white at alpha 0xCC otherwise.
                        override fun onSelected(index: Int, totalCount: Int) {

                            tvTitle.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTitle.setTextColor(Color.parseColor("#CCFFFFFF"));

                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                    })
                    // A tap is the only user route between pages, since swiping is turned off
                    // below.
                    pagerTitleView.setOnClickListener {
                        viewPager2.currentItem = index

                    }
                    return pagerTitleView
                }

            }
        // The titles are built now from tabList, so the list must be complete before this call.
        magicIndicator.navigator = commonNavigator

        /**
         * 绑定ViewPager2
         */
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Forwards pager events to the indicator, as in the drama-square bar.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.isSaveEnabled = false
        // Runs after saving is off and before the adapter is set, so it removes restored child
        // fragments before the new adapter looks for pages. It removes every child fragment of
        // parent, not only this pager's pages, so the host must not add other children it wants
        // kept before this call. commitNow runs the removals at once and is not allowed after
        // parent's state has been saved.
        dropRestoredPages(parent)
        // Swipes are ignored, so pages change only when a title is tapped or code sets
        // currentItem. onPageScrolled still fires during the animated move a tap starts.
        viewPager2.isUserInputEnabled = false
        // Set last, once saving and swiping are off and restored pages are gone, so its first
        // pages all come from createFragment.
        viewPager2.adapter = object : FragmentStateAdapter(parent) {
            override fun createFragment(position: Int): Fragment {
                return createFragment(position)
            }

            override fun getItemCount(): Int {
                return tabList.size
            }
        }
    }


    /**
     * 全部短剧分类的ViewPager的导航栏
     */
    fun initAllDramaTypeViewPager(
        parent: Fragment,
        viewPager2: ViewPager2,
        magicIndicator: MagicIndicator,
        tabList: List<String>,
        createFragment: Callback2<Int, Fragment>
    ) {
        val commonNavigator = CommonNavigator(Ktx.app)
        commonNavigator.isAdjustMode = false
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabList.size
                }

                /**
                 * 创建指示器
                 */
                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(Ktx.app, 6.0)
                    indicator.lineWidth = UIUtil.dip2px(Ktx.app, 28.0);
                    indicator.roundRadius = UIUtil.dip2px(Ktx.app, 6.0)
                    //指定了指示器切换动画的开始和结束插值器, 它们可以影响指示器的切换速度, 具体可以参考内置插值器, 内置的效果并不很显著, 可以自己定义漂亮的插值器
                    indicator.startInterpolator = AccelerateInterpolator()
                    //指定了指示器切换动画的开始和结束插值器, 它们可以影响指示器的切换速度, 具体可以参考内置插值器, 内置的效果并不很显著, 可以自己定义漂亮的插值器
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.yOffset = UIUtil.dip2px(Ktx.app, -3.0);
                    // #00FFFFFF has alpha zero, so the line is fully transparent. The selected tab
                    // is shown by its background gradient instead.
                    indicator.setColors(
                        Color.parseColor("#00FFFFFF"),
                    );
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val pagerTitleView = CommonPagerTitleView(context)
                    // Uses its own layout with a ShapeTextView, whose background is redrawn on
                    // each selection change.
                    pagerTitleView.setContentView(R.layout.tab_all_drama_type_title_layout)
                    val tvTitle = pagerTitleView.findViewById<ShapeTextView>(R.id.title_text)
                    // No image view is looked up here; this layout is used for text titles only.
                    tvTitle.text = tabList[index].toHtml().toString()
                    pagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // Sets a two-stop pink gradient on the view's shape builder.
                            // intoBackground then builds the drawable and applies it as the view's
                            // background, so the new colours show only after that call.
                            val shapeDrawableBuilder = tvTitle.shapeDrawableBuilder
                            shapeDrawableBuilder.setGradientColors(
                                intArrayOf(
                                    Color.parseColor("#FF418E"),
                                    Color.parseColor("#FF206D")
                                )
                            )
                            shapeDrawableBuilder.intoBackground()

                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            // Both gradient stops are #29ffffff, so the background is a flat,
                            // faint white (alpha 0x29, 41 of 255) instead of a gradient.
                            val shapeDrawableBuilder = tvTitle.shapeDrawableBuilder
                            shapeDrawableBuilder.setGradientColors(
                                intArrayOf(
                                    Color.parseColor("#29ffffff"),
                                    Color.parseColor("#29ffffff")
                                )
                            )
                            shapeDrawableBuilder.intoBackground()
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                    })
                    // Tapping moves the pager; the background gradient switches when
                    // onPageSelected comes back through the callback below.
                    pagerTitleView.setOnClickListener {
                        viewPager2.currentItem = index
                    }
                    return pagerTitleView
                }
            }
        magicIndicator.navigator = commonNavigator

        /**
         * 绑定ViewPager2
         */
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Forwards pager events to the indicator, as in the other two bars.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.isSaveEnabled = false
        // Clears parent's child fragments before the adapter is set, with the same rule as the
        // mine-page bar: every child of parent is removed.
        dropRestoredPages(parent)
        // Swiping is off, so pages change only through title taps or currentItem.
        viewPager2.isUserInputEnabled = false
        // Pages are child fragments of parent, built by createFragment for positions 0 until
        // tabList.size.
        viewPager2.adapter = object : FragmentStateAdapter(parent) {
            override fun createFragment(position: Int): Fragment {
                return createFragment(position)
            }

            override fun getItemCount(): Int {
                return tabList.size
            }
        }
    }

    /**
     * A host recreated from saved state gets its old pages back, but with saving off no pager adopts
     * them: they are removed before they start, so the pages start over from createFragment.
     */
    fun dropRestoredPages(parent: Fragment) =
        parent.childFragmentManager.run { fragments.fold(beginTransaction()) { t, f -> t.remove(f) }.commitNow() }
}
