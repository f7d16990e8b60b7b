package payload

/** One push event, as the in-house events API takes it. */
data class PushEvent(
    val eventType: String,
    val eventValue: String,
    val appId: String,
    val installationId: String,
    val source: String?,
)
