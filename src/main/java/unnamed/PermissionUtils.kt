package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** The permissions the app asks for: the device state the ad and drama SDKs read. */
    val PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)

    fun hasPermission(context: Context) =
        PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

class PermissionRequester {
    /** Asks for the app's permissions; the answer reaches [activity] under [requestCode]. [again]: a repeated ask. */
    fun request(requestCode: Int, activity: Activity, again: Boolean) =
        ActivityCompat.requestPermissions(activity, PermissionUtils.PERMISSIONS, requestCode)
}

object AppExitHelper {
    /** Leaves the app: closes every screen of its task. */
    fun exitApp(activity: Activity) = activity.finishAffinity()
}
