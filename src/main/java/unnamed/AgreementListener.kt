package unnamed

/** The answer to a consent dialog. */
interface AgreementListener {
    fun onAgree()
    fun onCancel()
}
