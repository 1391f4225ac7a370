package unnamed

/** What a page's "hby" action asks of its screen: "close" closes it, any other goes to [callNative]. */
interface WebBridgeCallback {
    fun close() {}

    fun callNative(msg: String)
}
