package unnamed

/** Formats the countdowns. */
object TimeFormatter {
    /** Minutes and seconds, with hours in front once there are any: 45000 → "00:45", 3725000 → "01:02:05". */
    fun formatDuration(millis: Long, separator: String): CharSequence {
        val seconds = millis / 1000
        fun two(n: Long) = n.toString().padStart(2, '0')
        val minutes = two(seconds / 60 % 60) + separator + two(seconds % 60)
        return if (seconds >= 3600) two(seconds / 3600) + separator + minutes else minutes
    }
}
