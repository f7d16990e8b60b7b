/*
 * Posts a Klaviyo event body through a Retrofit service from CacheRules, using the configured
 * Klaviyo URL and cookie constant, only for a non-blank KlaviyoAnalytics e-mail.
 */
package app.analytics.klaviyo

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.KlaviyoApiInterface
import network.CacheRules

// Sends the event only when a user e-mail is known
suspend fun callKlaviyoApi(eventBody: String) {
    val userEmail = KlaviyoAnalytics.userEmail
    if (!userEmail.isBlank()) {
        CacheRules.getRetrofit().create(KlaviyoApiInterface::class.java).trackKlaviyoEvent(
            AddonSettings.klaviyoUrl, eventBody, AppConstants.KLAVIYO_COOKIE
        )
    }
}
