package request

/** The device's push token to register. */
class PushNotificationRequest(
    val token: String,
)
