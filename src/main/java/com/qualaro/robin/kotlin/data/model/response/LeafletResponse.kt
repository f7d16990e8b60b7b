package com.qualaro.robin.kotlin.data.model.response

/** The outcome of a leaflet price-testing registration or update. */
class LeafletResponse(
    val status: String? = null,
)
