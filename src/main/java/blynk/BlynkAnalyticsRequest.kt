package blynk

/** A Blynk event of any other kind, named by event. */
class BlynkAnalyticsRequest(
    val event: String? = null,
)
