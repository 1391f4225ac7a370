/*
 * Reads the installed package's version code from the package manager and narrows the long version
 * code to Int.
 */
package unnamed

import androidx.core.content.pm.PackageInfoCompat
import me.hgj.jetpackmvvm.base.appContext

object VersionUtils {
    /** The installed app's version code. */
    fun versionCode() =
        PackageInfoCompat.getLongVersionCode(appContext.packageManager.getPackageInfo(appContext.packageName, 0)).toInt()
}
