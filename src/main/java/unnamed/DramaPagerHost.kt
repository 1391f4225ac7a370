package unnamed

import androidx.fragment.app.Fragment

/** A player pager made by [PlayerConfigurator]: its fragment, the page shown and its playback. */
interface DramaPagerHost {
    /** The page shown, from 0. */
    val currentDramaIndex: Int
    val fragment: Fragment

    /** Pauses the player. */
    fun release()

    /** Shows page [index]; [immediate] skips the scroll animation. */
    fun selectDrama(index: Int, immediate: Boolean)

    /** Plays on after [release]. */
    fun onPageShown()
}
