package slots

/** The private (ElleBex) delivery slots, labelled in the requested language. */
class PrivateDeliverySlotsResponse(
    val slots: List<String>? = null,
)
