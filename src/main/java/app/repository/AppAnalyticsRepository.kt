/*
 * Declares the app and push-notification analytics fetches, each returning an ApiCall for an app
 * id, plus a companion factory that builds AppAnalyticsRepositoryImpl from an args array.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.PushNotificationAnalyticsResponse
import com.qualaro.robin.kotlin.data.model.response.AppAnalyticsResponse
import com.qualaro.robin.kotlin.data.network.AppAnalyticsApi
import factory.RepositoryFactory
import network.ApiCall

interface AppAnalyticsRepository {
    fun fetchAppAnalytics(appId: String): ApiCall<AppAnalyticsResponse>
    fun fetchPushNotificationAnalytics(appId: String, page: String): ApiCall<PushNotificationAnalyticsResponse>

    companion object Factory : RepositoryFactory<AppAnalyticsRepository>() {
        // args[0] must be a Context and args[1] an AppAnalyticsApi, checked in that order; any
        // exception, including an index error on a short array, is rethrown as a RuntimeException
        // holding only the original message text.
        override fun create(args: Array<out Any?>): AppAnalyticsRepository {
            try {
                val context = (args[0] as? Context)
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val api = (args[1] as? AppAnalyticsApi)
                    ?: throw IllegalArgumentException("args[1] must be a AppAnalyticsRepository")
                return AppAnalyticsRepositoryImpl(
                    context,
                    api
                )
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

}
