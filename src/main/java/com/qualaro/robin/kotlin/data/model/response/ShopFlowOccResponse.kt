package com.qualaro.robin.kotlin.data.model.response

/** Where ShopFlo's one-click checkout continues. */
class ShopFlowOccResponse(
    val checkoutUrl: String? = null,
)
