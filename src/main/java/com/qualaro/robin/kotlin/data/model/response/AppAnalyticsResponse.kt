package com.qualaro.robin.kotlin.data.model.response

/** The app's analytics summary. */
class AppAnalyticsResponse(
    val status: String? = null,
)
