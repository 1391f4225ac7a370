package unnamed

/** What [PayUtil] reports: each answer, then either the VIP opened (paid) or the error. */
interface PayCallback {
    fun onPayResult(msg: String?, status: Int)
    fun onVipOpened(msg: String?, status: Int)
    fun onPayError(msg: String?, status: Int)
}
