package otp

/** Asks for a one-time password sent to an email address. */
class LoginWithEmailRequest(
    val email: String,
)
