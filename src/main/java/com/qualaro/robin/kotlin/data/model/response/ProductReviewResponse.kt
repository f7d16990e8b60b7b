package com.qualaro.robin.kotlin.data.model.response

/** A page of a product's reviews, or the outcome of sending or voting on one. */
class ProductReviewResponse(
    val status: String? = null,
    val reviews: List<Review>? = null,
) {
    /**
     * Both fields are nullable, so callers must handle a missing value.
     */
    class Review(
        val id: String? = null,
        val title: String? = null,
    )
}
