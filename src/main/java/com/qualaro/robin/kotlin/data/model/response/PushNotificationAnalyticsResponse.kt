package com.qualaro.robin.kotlin.data.model.response

/** A page of the app's push notification analytics. */
class PushNotificationAnalyticsResponse(
    val status: String? = null,
)
