/*
 * Shows all dramas as a tabbed pager: initView passes the pager, its tab indicator, three titles
 * and a position-to-fragment factory to ViewPagerUtils.initAllDramaTypeViewPager, which joins
 * them.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallalor.feed.databinding.FragmentHomeAllDramaBinding
import com.gallalor.feed.ext.ViewPagerUtils
import com.gallalor.feed.viewmodel.DramaSquareViewModel
import com.garrilix.mvvm.base.BaseDbFragment

/**
 * 全部短剧
 */
class FeedHomeAllDramaFragment : BaseDbFragment<DramaSquareViewModel, FragmentHomeAllDramaBinding>() {

    /**
     * Title order must match the factory positions 0 to 2 below.
     */
    private val tabTitles = arrayOf("推荐", "热播榜", "追剧榜")

    private fun initViewPager() {
        val vp2 = mDatabind.vp2
        val indicator = mDatabind.tab
        ViewPagerUtils.initAllDramaTypeViewPager(
            this,
            vp2,
            indicator,
            tabTitles.toList()
        ) { position ->
            when (position) {
                0 -> FeedDramaRecommendFragment()
                1 -> FeedDramaHotBillboardFragment()
                // Any position past 2 gets an empty placeholder Fragment.
                2 -> FeedDramaChasingFragment()
                else -> Fragment()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
