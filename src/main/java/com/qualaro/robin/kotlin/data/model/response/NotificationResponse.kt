package com.qualaro.robin.kotlin.data.model.response

/** The notifications sent to the app since it was first opened. */
class NotificationResponse(
    val notifications: List<Notification>? = null,
) {
    /**
     * Every field is nullable, so callers must handle a missing value.
     */
    class Notification(
        val title: String? = null,
    )
}
