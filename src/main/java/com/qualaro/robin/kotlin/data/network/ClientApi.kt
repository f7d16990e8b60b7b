/*
 * Reaches the client list, the store details in developer and released forms, push registration,
 * the force-update check and the in-app push notification; each call returns a Deferred the caller
 * awaits.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.ClientListResponse
import com.qualaro.robin.kotlin.data.model.response.ForceUpdateResponse
import com.qualaro.robin.kotlin.data.model.response.InAppPushNotificationResponse
import com.qualaro.robin.kotlin.data.model.response.PushNotificationResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.PushNotificationRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Clients (apps), the store's config, push registration and app-level status. */
interface ClientApi {
    /**
     * Same path and query as PreviewApi.getClientListAsync.
     */
    @GET("clients")
    fun getClientListAsync(@Query("query") query: String): Deferred<ClientListResponse>

    /**
     * The developer form sends developerMode in place of version; both forms send authToken and
     * sessionId as query parameters, not as the Authorization header used by HomeApi's
     * store-details calls.
     */
    @GET("store-details/dev")
    fun getDevStoreDetailsAsync(
        @Query("appId") appId: String,
        @Query("lang") lang: String,
        @Query("developerMode") developerMode: Boolean,
        @Query("authToken") authToken: String,
        @Query("sessionId") sessionId: String
    ): Deferred<ResponseBody>

    @GET("store-details")
    fun getStoreDetailsAsync(
        @Query("appId") appId: String,
        @Query("version") version: String,
        @Query("lang") lang: String,
        @Query("authToken") authToken: String,
        @Query("sessionId") sessionId: String
    ): Deferred<ResponseBody>

    @POST("push-notifications")
    fun sendPushNotificationAsync(@Body pushNotification: PushNotificationRequest): Deferred<PushNotificationResponse>

    /**
     * Keyed only by version, with no appId, so the answer depends solely on the version string
     * sent.
     */
    @GET("force-update")
    fun getForceUpdateStatus(@Query("version") version: String): Deferred<ForceUpdateResponse>

    @GET("in-app-push-notifications")
    fun getInAppPushNotificationsDetails(@Query("appId") appId: String): Deferred<InAppPushNotificationResponse>
}
