package unnamed

import com.gallalor.feed.event.AppBarLayoutState
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports the app bar's state from its offset: open at 0, closed at its whole scroll range. */
interface AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarLayoutState)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = onStateChanged(
        appBarLayout, when {
            verticalOffset == 0 -> AppBarLayoutState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarLayoutState.COLLAPSED
            else -> AppBarLayoutState.IDLE
        }
    )
}
