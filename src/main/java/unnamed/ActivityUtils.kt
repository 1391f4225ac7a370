package unnamed

import android.app.Activity

object ActivityUtils {
    fun isInvalid(activity: Activity?) = activity.isActivityDead()
}

/** True for a missing, finishing or destroyed activity. */
fun Activity?.isActivityDead() = this == null || isFinishing || isDestroyed
