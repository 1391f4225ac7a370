package unnamed

/** Ids of the app at WeChat and at the content SDK. Placeholders: the real ones are the publisher's. */
object WeChatConstants {
    const val APP_ID = "wx0000000000000000"
    const val appId = APP_ID
    const val APP_SECRET = "placeholder-secret"
    const val DEFAULT_CHANNEL = "official"
    const val KS_TUBE_POS_ID = 0L
}
