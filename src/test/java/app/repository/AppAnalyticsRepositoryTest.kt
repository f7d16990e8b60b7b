/*
 * Checks that both analytics calls parse the store's status reply and send the given appId, plus
 * page for push notifications, as query parameters.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.AppAnalyticsApi
import org.junit.Assert.assertEquals
import org.junit.Test

class AppAnalyticsRepositoryTest : CatalogueApiServer() {
    @Test fun appAndPushNotificationAnalyticsComeFromTheStore() {
        val analytics = AppAnalyticsRepository.Factory.of(context, api<AppAnalyticsApi>())
        // on queues the reply and runs the call; seen then returns the request that call produced.
        assertEquals("app", analytics.fetchAppAnalytics("app1").on("""{"status":"app"}""").status)
        assertEquals("/analytics/app?appId=app1", seen().path)
        assertEquals("push", analytics.fetchPushNotificationAnalytics("app1", "2").on("""{"status":"push"}""").status)
        assertEquals("/analytics/push-notifications?appId=app1&page=2", seen().path)
    }
}
