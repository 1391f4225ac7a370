package unnamed

/** The splash screen's side of AdConfig: the config loaded, or the account action to take. */
interface SplashActionListener {
    fun onConfigLoaded(code: Int, msg: String)
    fun onAccountResult(action: String)
}
