package otp

/** Asks for a one-time password sent to a phone number. */
class LoginWithPhoneRequest(
    val phone: String,
)
