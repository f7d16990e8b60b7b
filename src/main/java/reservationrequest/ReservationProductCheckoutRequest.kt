package reservationrequest

/** The product variant to reserve at checkout. */
class ReservationProductCheckoutRequest(val variantId: String)
