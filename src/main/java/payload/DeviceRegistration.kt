package payload

/** A device registration, as the in-house push API takes it. */
data class DeviceRegistration(
    val installationId: String,
    val deviceName: String?,
    val fcmToken: String,
    val appId: String,
    val bundleId: String,
    val platform: String,
    val language: String,
    val latitude: String?,
    val longitude: String?,
    val countryCode: String,
    val state: String?,
    val city: String?,
    val email: String?,
    val name: String?,
    val notificationPermission: Boolean,
)
