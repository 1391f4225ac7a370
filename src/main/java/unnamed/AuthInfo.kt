package unnamed

/** What an Alipay authorization gave: the user, and the auth code the backend binds with. */
class AuthInfo {
    var userId: String? = null
    var alipayOpenId: String? = null
    var authCode: String? = null
    var name: String? = null
    var account: String? = null
}
