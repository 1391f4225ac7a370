/*
 * Every method writes to logcat, replacing a null tag with Drama and a null message with an empty
 * string. d, log and debug write at debug level; info and error write at their own levels.
 */
package unnamed

import android.util.Log

/** The app's log; every name writes one line to logcat under the tag. */
object Logger {
    private const val TAG = "Drama"

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun log(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "")
    }
}

fun log(tag: String?, msg: String?) = Logger.log(tag, msg)
