/*
 * Fetches an app's notification inbox, passing firstOpenTime as the caller formats it; the reply
 * parses into NotificationResponse.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.NotificationResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's notification inbox. */
interface NotificationApi {
    @GET("notifications")
    fun getNotificationsAsync(
        @Query("appId") appId: String,
        @Query("firstOpenTime") firstOpenTime: String
    ): Deferred<NotificationResponse>
}
