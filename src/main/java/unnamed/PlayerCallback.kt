package unnamed

/**
 * What a drama player (CsjDramaPlayerFragment, RlDramaPlayerFragment) reports to its host, and the
 * controls it hands over once attached. Episodes count from 1.
 */
abstract class PlayerCallback {
    private var currentEvents: Events? = null

    /** The controls of the player attached last; null until it hands them over. */
    val events: Events? get() = currentEvents

    abstract fun onError(map: Map<String, Any>?)

    abstract fun onPause(map: Map<String, Any>?)

    abstract fun onChange(position: Int, map: Map<String, Any>?)

    abstract fun onComplete(map: Map<String, Any>?)

    abstract fun onPlay(map: Map<String, Any>?)

    fun onStarted(map: Map<String, Any>?) = onPlay(map)

    fun onPaused(map: Map<String, Any>?) = onPause(map)

    fun onCompleted(map: Map<String, Any>?) = onComplete(map)

    fun onDramaChanged(position: Int, map: Map<String, Any>?) = onChange(position, map)

    fun setEvents(events: Events) {
        currentEvents = events
    }

    fun setController(controller: Controller) = setEvents(controller)

    interface Events {
        fun destroy()

        fun getCurrentDramaIndex(): Int

        fun pause()

        fun play()

        fun setCurrentDramaIndex(index: Int)
    }

    interface Controller : Events
}
