package app.analytics.klaviyo

/** The shopper Klaviyo events are sent for; blank while unknown. */
object KlaviyoAnalytics {
    /**
     * Empty, not null, means the shopper is unknown; callers test for blank.
     */
    var userEmail: String = ""
}
