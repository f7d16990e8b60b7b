package com.qualaro.robin.kotlin.data.model.response

import com.google.gson.annotations.SerializedName

/** The tokens the customer-account token endpoint hands back. */
class TokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
)
