package unnamed

object TimeUtils {
    /** The current time in epoch milliseconds. */
    fun getNowTime(): Long = System.currentTimeMillis()
}
