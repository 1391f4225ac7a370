package unnamed

/** A screen told of AdConfig's results. */
interface ActivityCallback {
    fun onCallback(button: Int, role: String)
    fun onCallbackMessage(message: String)
}
