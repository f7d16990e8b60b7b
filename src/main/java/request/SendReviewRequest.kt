package request

/** A shopper's review of a product. */
class SendReviewRequest(
    val productId: String? = null,
    val rating: Int? = null,
)
