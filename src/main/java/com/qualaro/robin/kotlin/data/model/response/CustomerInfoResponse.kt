package com.qualaro.robin.kotlin.data.model.response

/** A signed-in customer's details. */
class CustomerInfoResponse(
    val email: String? = null,
)
