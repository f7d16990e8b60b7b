package request

/** A shopper's question about a product. */
class AskQuestionRequestBody(
    val productId: String? = null,
    val question: String? = null,
)
