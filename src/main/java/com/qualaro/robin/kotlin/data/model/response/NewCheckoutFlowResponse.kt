package com.qualaro.robin.kotlin.data.model.response

/** Where the new checkout flow continues. */
class NewCheckoutFlowResponse(
    val checkoutUrl: String? = null,
)
