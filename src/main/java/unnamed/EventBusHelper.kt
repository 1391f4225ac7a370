package unnamed

/** Counts the app's named events: register(owner, event) records that [owner] reached [event]. */
class EventBusHelper private constructor() {

    fun register(owner: Any, event: String) = Logger.log("Event", "$event: ${owner.javaClass.simpleName}")

    companion object {
        private val helper = EventBusHelper()

        fun get() = helper
    }
}
