package com.qualaro.robin.kotlin.data.model.response

/** The Growave points a customer has earned. */
class EarnRewardsResponse(
    val points: Int? = null,
)
