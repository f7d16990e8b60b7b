package otp

/** The one-time password the shopper typed. */
class OtpVerifyRequest(
    val otp: String,
)
