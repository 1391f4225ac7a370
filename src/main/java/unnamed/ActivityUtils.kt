package unnamed

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

object ActivityUtils {
    fun isInvalid(activity: Activity?) = activity.isActivityDead()
    fun describeEcpm(info: MediationAdEcpmInfo?) = describe(info)
}

/** True for a missing, finishing or destroyed activity. */
fun Activity?.isActivityDead() = this == null || isFinishing || isDestroyed
