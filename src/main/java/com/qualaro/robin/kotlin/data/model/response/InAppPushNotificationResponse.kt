package com.qualaro.robin.kotlin.data.model.response

/** The app's in-app push notification. */
class InAppPushNotificationResponse(
    val title: String? = null,
)
