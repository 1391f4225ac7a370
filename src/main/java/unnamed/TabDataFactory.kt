/*
 * Turns server-supplied TabBean entries into bottom-navigation TabData. Each known id maps to a
 * fixed menu id, fragment and icon, and the title is taken from bean.name; ids other than 37, 38,
 * 40, 36 and 7 are dropped.
 */
package unnamed

import com.gallalor.feed.ui.fragment.FeedDramaSquareFragment
import com.gallalor.feed.ui.fragment.FeedFindDramaFragment
import com.gallalor.feed.ui.fragment.FeedMakeMoneyFragment
import com.gallalor.feed.ui.fragment.FeedMineFragment
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.splash.R

/**
 * 标签数据工厂
 */
object TabDataFactory {

    /**
     * 创建底部标签
     */
    private fun createTab(bean: TabBean): TabData? = when (bean.id) {
        //剧场广场
        37 -> {
            // Each call creates a new fragment instance, so calling createTabs twice yields
            // separate fragments.
            TabData(R.id.navigation_main, bean.id).apply {
                setTitle(bean.name)
                setContent(FeedDramaSquareFragment())
                setIcon(R.drawable.bottom_navigation_main)
            }
        }

        //推荐
        38 -> {
            TabData(R.id.navigation_recommend, bean.id).apply {
                setTitle(bean.name)
                setContent(FeedFindDramaFragment())
                setIcon(R.drawable.bottom_navigation_recommend)
            }
        }
        //挣钱
        40 -> {
            TabData(R.id.navigation_zun, bean.id).apply {
                setTitle(bean.name)
                setContent(FeedMakeMoneyFragment())
                setIcon(R.drawable.bottom_navigation_zun)
            }
        }
        //我的
        36, 7 -> {
            // Ids 36 and 7 both produce the mine tab with the same menu id.
            TabData(R.id.navigation_fifth, bean.id).apply {
                setTitle(bean.name)
                setContent(FeedMineFragment())
                setIcon(R.drawable.bottom_navigation_mine)
            }
        }
        else -> null
    }

    /**
     * 创建底部标签
     */
    fun createTabs(tabList: List<TabBean>): List<TabData> {
        // Input order is kept and null tabs are skipped; e.g. ids [38, 99, 7] give recommend then
        // mine, and repeated ids give repeated tabs.
        val result = arrayListOf<TabData>()
        tabList.forEach {
            createTab(it)?.let { tab ->
                result += tab
            }
        }
        return result
    }

}
