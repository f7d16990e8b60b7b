package registration

/** The store's registration settings. */
class RegistrationInfo(
    val status: String? = null,
)
