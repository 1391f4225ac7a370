package unnamed

import androidx.annotation.StringRes
import me.hgj.jetpackmvvm.base.appContext
import com.garrilix.common.helper.ToastHelper as AppToast

/** Toasts under the names these files use; all show through the app's ToastHelper. */
object ToastUtils {
    @JvmStatic
    fun show(msg: String?) = AppToast.show(msg)
    fun showToast(msg: String?) = show(msg)
    fun showShort(@StringRes resId: Int) = show(appContext.getString(resId))
}

object ToastUtil {
    @JvmStatic
    fun show(msg: String?) = AppToast.show(msg)
}

object ToastHelper {
    @JvmStatic
    fun show(msg: String?) = AppToast.show(msg)
    fun showToast(msg: String?) = show(msg)
}
