package blynk

/** Blynk event: a payment made. */
class BlynkAnalyticsMakePayment(
    val orderId: String? = null,
)
