package com.qualaro.robin.kotlin.data.model.response

/** A product's questions (after a vote, the questions as they now stand). */
class ProductQuestionResponse(
    val status: String? = null,
    val questions: List<Question>? = null,
) {
    /**
     * Both fields are nullable, so callers must handle a missing value.
     */
    class Question(
        val id: Int? = null,
        val question: String? = null,
    )
}
