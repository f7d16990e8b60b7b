package com.qualaro.robin.kotlin.data.model.response

/** Answer to a push registration. */
class PushNotificationResponse(
    val status: String? = null,
)
