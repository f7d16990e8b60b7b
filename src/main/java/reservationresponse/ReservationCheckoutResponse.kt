package reservationresponse

/** The reservation made at checkout. */
class ReservationCheckoutResponse(
    val reservationId: String? = null,
)
