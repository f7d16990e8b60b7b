package login

/** Answer to a one-time-password request. */
class LoginResponse(
    val status: String? = null,
)
