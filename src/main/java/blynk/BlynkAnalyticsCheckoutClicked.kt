package blynk

/** Blynk event: checkout clicked. */
class BlynkAnalyticsCheckoutClicked(
    val cartId: String? = null,
)
