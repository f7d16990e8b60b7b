package com.qualaro.robin.kotlin.data.model.response

/** A customer's Growave rewards (history, or the birthday reward just set). */
class GrowaveRewardsResponse(
    val status: String? = null,
)
