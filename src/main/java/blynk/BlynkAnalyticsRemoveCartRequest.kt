package blynk

/** Blynk event: a product removed from the cart. */
class BlynkAnalyticsRemoveCartRequest(
    val productId: String? = null,
)
