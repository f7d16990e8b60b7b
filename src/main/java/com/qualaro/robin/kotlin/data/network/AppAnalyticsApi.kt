package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.AppAnalyticsResponse
import com.qualaro.robin.kotlin.data.model.response.PushNotificationAnalyticsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's analytics summary and its push notification analytics, a page at a time. */
interface AppAnalyticsApi {
    /**
     * The page is sent as text. Callers pass the page number as a String.
     */
    @GET("analytics/push-notifications")
    fun fetchPushNotificationAnalyticsAsync(
        @Query("appId") appId: String,
        @Query("page") page: String
    ): Deferred<PushNotificationAnalyticsResponse>

    /**
     * This is the one summary for the app. It is not paged.
     */
    @GET("analytics/app")
    fun fetchAppAnalyticsAsync(@Query("appId") appId: String): Deferred<AppAnalyticsResponse>
}
