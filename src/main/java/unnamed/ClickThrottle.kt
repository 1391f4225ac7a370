package unnamed

import android.os.SystemClock

/** Lets a click through (true) unless one of the same key got through less than ms ago. */
object ClickThrottle {
    private val lastAllowed = HashMap<String, Long>()

    fun isAllowed(key: String, ms: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastAllowed[key]
        if (last != null && now - last < ms) return false
        lastAllowed[key] = now
        return true
    }

    fun allow(key: String, ms: Int) = isAllowed(key, ms)
    fun allowClick(key: String, ms: Int) = isAllowed(key, ms)
    fun canClick(key: String, ms: Int) = isAllowed(key, ms)
    fun check(key: String, ms: Int) = isAllowed(key, ms)
    fun isClickAllowed(key: String, ms: Int) = isAllowed(key, ms)
    fun preventMultipleClick(key: String, ms: Int) = isAllowed(key, ms)
}
