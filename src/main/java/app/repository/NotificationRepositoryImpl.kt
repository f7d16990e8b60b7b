/*
 * Fetches notifications by wrapping NotificationApi.getNotificationsAsync in an ApiCall built with
 * the Default and Main dispatchers; its execute awaits the asynchronous result.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.NotificationResponse
import com.qualaro.robin.kotlin.data.network.NotificationApi
import network.ApiCall
import kotlinx.coroutines.Dispatchers

class NotificationRepositoryImpl(
    private val context: Context,
    private val notificationApi: NotificationApi
) : NotificationRepository {
    override fun fetchNotifications(
        firstOpenTime: String,
        appId: String
    ): ApiCall<NotificationResponse?>? {
        return object : ApiCall<NotificationResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): NotificationResponse? {
                // The API takes appId first and firstOpenTime second, the reverse of this method's
                // parameter order.
                return notificationApi.getNotificationsAsync(appId, firstOpenTime).await()
            }
        }
    }
}
