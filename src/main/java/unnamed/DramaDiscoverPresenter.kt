/*
 * Implements the pager host around a DramaDiscoverPagerFragment built and given the params at
 * construction; only selectDrama reaches the fragment, while release and onPageShown do nothing
 * and the current index is reported as 0.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.player.core.fragment.DramaDiscoverPagerFragment

class DramaDiscoverPresenter(private val params: DramaDiscoverParams) : DramaPagerHost {
    private val pagerFragment: DramaDiscoverPagerFragment?

    override val currentDramaIndex: Int
        get() = 0

    override val fragment: Fragment
        get() = pagerFragment!!

    override fun release() {
    }

    override fun selectDrama(index: Int, immediate: Boolean) {
        pagerFragment?.setCurrentItem(index, !immediate)
    }

    override fun onPageShown() {
    }

    init {
        this.pagerFragment = DramaDiscoverPagerFragment()
        pagerFragment?.setParams(this.params)
    }
}
