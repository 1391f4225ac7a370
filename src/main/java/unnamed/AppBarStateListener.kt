package unnamed

import com.gallalor.feed.event.AppBarLayoutState
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports the app bar's state from its offset when it changes: open at 0, closed at its whole scroll range. */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    private var state: AppBarLayoutState? = null

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarLayoutState)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = when {
            verticalOffset == 0 -> AppBarLayoutState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarLayoutState.COLLAPSED
            else -> AppBarLayoutState.IDLE
        }.let { if (it != state) onStateChanged(appBarLayout, it.also { state = it }) }
}
