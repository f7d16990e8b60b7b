package com.qualaro.robin.kotlin.data.model.response

/** The store credit available to a customer's address. */
class StoreCreditResponse(
    val balance: String? = null,
)
