/*
 * Builds one 300 ms linear fade that animates a view's alpha from startAlpha up to fully opaque,
 * returned as a one-element array.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimatorProvider(private val startAlpha: Float = 0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            startAlpha,
            1f,
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }

        return arrayOf(animator)
    }
}
