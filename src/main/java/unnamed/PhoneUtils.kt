package unnamed

/** Mainland mobile numbers: 11 digits, 1 then 3-9. */
object PhoneUtils {
    val validator get() = this

    fun isPhoneValid(phone: String) = Regex("1[3-9]\\d{9}").matches(phone)
}
