package unnamed

import android.animation.Animator
import android.view.View

/** Builds the animators an item view plays when it appears. */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
