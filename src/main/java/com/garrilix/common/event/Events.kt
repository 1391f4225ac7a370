package com.garrilix.common.event

/** Brings the main screen back to the front. */
class HomeTopEvent

/** Selects the main screen's tab of [type]. */
class TabEvent(val type: Int)

/** Hides ([isHide]) or shows the main screen's bottom bar. */
class TabHideEvent(val isHide: Boolean)

/** The app's secret changed: the config is loaded again. */
class UpdateSecretEvent

/** A web page closed; [from] names it. */
class WebViewCloseEvent(val from: String)

/** The SMS screen bound a phone ([success]) for the withdraw step at [position]. */
class BindPhoneResultEvent(val success: Boolean, val position: String)

/** The SMS screen was closed. */
class SMSVerificationCloseEvent(val closed: Boolean)

object EventConstants {
    /** Tells this run's WeChat sign-in requests apart. */
    val stateId = System.currentTimeMillis()
}
