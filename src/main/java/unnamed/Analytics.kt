package unnamed

import android.content.Context

/** The app's usage events (event name and labels), written to the log. StatisticsManager and EventReporter hand on here. */
class AnalyticsHelper private constructor() {

    fun onEvent(context: Context?, event: String, vararg labels: String) = Logger.info("Analytics", "$event ${labels.joinToString()}")

    companion object {
        private val instance = AnalyticsHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}

object StatisticsManager {
    @JvmStatic
    fun getInstance() = AnalyticsHelper.getInstance()
}

object EventReporter {
    val instance get() = AnalyticsHelper.getInstance()

    fun report(context: Context?, event: String, label: String, value: String) = instance.onEvent(context, event, label, value)
}
