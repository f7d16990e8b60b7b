package request

/** A sign-in through a social provider with the token it gave. */
class LoginWithSocialRequestBody(
    val provider: String,
    val token: String,
)
