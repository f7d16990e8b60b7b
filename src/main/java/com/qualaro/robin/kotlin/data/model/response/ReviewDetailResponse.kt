package com.qualaro.robin.kotlin.data.model.response

/** One review in full. */
class ReviewDetailResponse(
    val id: String? = null,
    val title: String? = null,
)
