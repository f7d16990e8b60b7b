package reservationrequest

/** The reservation to claim. */
class ReservationClaimRequest(val reservationId: String)
