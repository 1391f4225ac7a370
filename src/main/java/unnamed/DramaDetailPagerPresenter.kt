/*
 * Builds a DramaDetailPagerFragment at construction, hands it the params, and maps the host calls
 * onto it: showing the page resumes video, release pauses it, and the current index is read from
 * the fragment's pager position.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.player.core.fragment.DramaDetailPagerFragment

class DramaDetailPagerPresenter(private val params: DramaDetailParams) : DramaPagerHost {
    private val pagerFragment: DramaDetailPagerFragment?

    override val currentDramaIndex: Int
        get() = pagerFragment?.curViewPagerPos ?: 0

    override val fragment: Fragment
        get() = pagerFragment!!

    override fun release() {
        pagerFragment?.pauseVideo()
    }

    override fun selectDrama(index: Int, immediate: Boolean) {
        // The fragment receives the inverse of immediate as its second flag.
        pagerFragment?.setCurrentDramaIndex(index, !immediate)
    }

    override fun onPageShown() {
        pagerFragment?.resumeVideo()
    }

    init {
        this.pagerFragment = DramaDetailPagerFragment()
        pagerFragment?.setParams(this.params)
    }
}
