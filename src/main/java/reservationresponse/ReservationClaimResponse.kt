package reservationresponse

/** The outcome of claiming or removing a reservation. */
class ReservationClaimResponse(
    val status: String? = null,
)
