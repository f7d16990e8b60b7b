package login

/** Answer to a verified one-time password: the shopper's token. */
class OtpVerifyResponse(
    val token: String? = null,
)
