package request

/** A new shopper's registration. */
class VajroRegisterRequestBody(
    val email: String,
    val password: String,
)
