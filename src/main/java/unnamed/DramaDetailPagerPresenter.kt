package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.player.core.fragment.DramaDetailPagerFragment

class DramaDetailPagerPresenter(private val params: DramaDetailParams) : DramaPagerHost {
    private val pagerFragment: DramaDetailPagerFragment?

    override val currentDramaIndex: Int
        get() = pagerFragment?.getCurViewPagerPos() ?: 0

    override val fragment: Fragment
        get() = pagerFragment!!

    override fun release() {
        pagerFragment?.resumePlayer()
    }

    override fun selectDrama(index: Int, immediate: Boolean) {
        pagerFragment?.setCurrentDramaIndex2(index, immediate)
    }

    override fun onPageShown() {
        pagerFragment?.pausePlayer()
    }

    init {
        this.pagerFragment = DramaDetailPagerFragment()
        pagerFragment?.setParams2(this.params)
    }
}
