/*
 * A customer's reservation list; both the list and each id may be absent.
 */
package reservationresponse

/** A customer's reservations. */
class ReservationDataResponse(
    val reservations: List<Reservation>? = null,
) {
    class Reservation(
        val reservationId: String? = null,
    )
}
