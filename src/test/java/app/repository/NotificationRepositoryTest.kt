/*
 * Checks that notifications are fetched with the app id and first-open time in the query, and that
 * the first title is parsed from the reply.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.NotificationApi
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationRepositoryTest : CatalogueApiServer() {
    @Test fun notificationsComeFromTheStore() {
        val notifications = NotificationRepository.FACTORY.create(context, api<NotificationApi>())!!
        assertEquals("Sale", notifications.fetchNotifications("1700", "app1")!!.on("""{"notifications":[{"title":"Sale"}]}""")!!.notifications!![0].title)
        assertEquals("/notifications?appId=app1&firstOpenTime=1700", seen().path)
    }
}
