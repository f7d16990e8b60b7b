package request

/** A shopper's sign-in with email and password. */
class LoginRequestBody(
    val email: String,
    val password: String,
)
