package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private val format get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** Today, as yyyy-MM-dd. */
    fun currentDate(): String = format.format(Date())

    /** Whether the last splash-ad click (its date under KEY_SPLASH_CLICK_DATE) lies less than [days] days back. */
    fun isDateWithin(days: Int): Boolean {
        val last = SpUtils.getString("KEY_SPLASH_CLICK_DATE", "").ifEmpty { return false }
        val lastDay = format.parse(last)?.time ?: return false
        return (format.parse(currentDate())!!.time - lastDay) / 86_400_000L < days
    }
}
