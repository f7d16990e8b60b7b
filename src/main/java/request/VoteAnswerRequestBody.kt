package request

/** A shopper's vote on an answer or review. */
class VoteAnswerRequestBody(
    val vote: String? = null,
)
