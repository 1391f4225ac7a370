package unnamed

/**
 * Alipay's authV2 answer: resultStatus, and the fields of its "result" text
 * (`key=value&...`). [removeBrackets] strips `{}` around the values.
 */
class AuthResult(rawResult: Map<String, String>, removeBrackets: Boolean) {
    val resultStatus: String?
    val resultCode: String?
    val userId: String?
    val alipayOpenId: String?
    val authCode: String?

    init {
        fun value(v: String?) = if (removeBrackets) v?.removePrefix("{")?.removeSuffix("}") else v
        resultStatus = value(rawResult["resultStatus"])
        val fields = value(rawResult["result"]).orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        resultCode = fields["result_code"]
        userId = fields["user_id"]
        alipayOpenId = fields["alipay_open_id"]
        authCode = fields["auth_code"]
    }
}
