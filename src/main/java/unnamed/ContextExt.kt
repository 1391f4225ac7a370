/*
 * Resolves the drawable against AppEnvironment.app rather than the receiver, so the result is the
 * same whichever Context it is called on.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppEnvironment

/**
 * Context扩展
 */
fun Context.getDrawable(@DrawableRes resId: Int): Drawable? {
    return AppCompatResources.getDrawable(AppEnvironment.app,resId)
}
