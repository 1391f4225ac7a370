package unnamed

/** Values kept in memory for the app's run. */
object CacheUtil {
    private val values = HashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String) = values[key]

    fun clear() = values.clear()
}
