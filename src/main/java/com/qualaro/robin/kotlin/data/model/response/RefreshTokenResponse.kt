package com.qualaro.robin.kotlin.data.model.response

/** A fresh storefront token. */
class RefreshTokenResponse(
    val token: String? = null,
)
