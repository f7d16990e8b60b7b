/*
 * Wraps the two analytics endpoints of AppAnalyticsApi in ApiCall objects, each built with
 * Dispatchers.IO and Dispatchers.Main. A repository method only builds the object. The request
 * goes out when the ApiCall invokes execute, which awaits the Deferred from the API and either
 * returns its result or rethrows its failure.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.AppAnalyticsResponse
import com.qualaro.robin.kotlin.data.model.response.PushNotificationAnalyticsResponse
import com.qualaro.robin.kotlin.data.network.AppAnalyticsApi
import network.ApiCall
import kotlinx.coroutines.Dispatchers

internal class AppAnalyticsRepositoryImpl(
    private val context: Context,
    private val appAnalyticsApi: AppAnalyticsApi
) : AppAnalyticsRepository {

    /**
     * appId and page are captured by the anonymous object and passed unchanged each time execute
     * runs.
     */
    override fun fetchPushNotificationAnalytics(appId: String, page: String): ApiCall<PushNotificationAnalyticsResponse> {
        return object : ApiCall<PushNotificationAnalyticsResponse>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): PushNotificationAnalyticsResponse {
                return appAnalyticsApi.fetchPushNotificationAnalyticsAsync(appId, page).await()
            }
        }
    }

    override fun fetchAppAnalytics(appId: String): ApiCall<AppAnalyticsResponse> {
        return object : ApiCall<AppAnalyticsResponse>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): AppAnalyticsResponse {
                return appAnalyticsApi.fetchAppAnalyticsAsync(appId).await()
            }
        }
    }
}
