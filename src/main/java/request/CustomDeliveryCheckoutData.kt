package request

/** The delivery or pickup slot chosen at checkout; serviceOption is "delivery" or a pickup option. */
class CustomDeliveryCheckoutData(
    val serviceOption: String,
    val date: String,
    val pickuptime: String,
)
