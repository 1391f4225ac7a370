package unnamed

/** Hears the drama player of MixDramaPlayerFragment; episodes count from 1. */
interface PlayerListener {
    fun onError(info: Map<String, Any?>?) {}

    fun onPause(info: Map<String, Any?>?) {}

    fun onChange(pre: Int, info: Map<String, Any?>?) {}

    fun onComplete(info: Map<String, Any?>?) {}

    fun onPlay(info: Map<String, Any?>?) {}
}

/** A [PlayerListener] that hears the end of an episode as [onEnd]. */
interface DramaPlayerListener : PlayerListener {
    fun onEnd(info: Map<String, Any?>?)

    override fun onComplete(info: Map<String, Any?>?) = onEnd(info)
}
