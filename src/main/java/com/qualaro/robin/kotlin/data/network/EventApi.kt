package com.qualaro.robin.kotlin.data.network

import okhttp3.ResponseBody
import payload.DeviceRegistration
import payload.PushEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The in-house push API; each call goes to the full URL it is given. */
interface EventApi {
    /**
     * With a Response return type, an HTTP error status does not throw. Network failures still
     * throw.
     */
    @POST
    suspend fun trackEvent(@Url url: String, @Body event: PushEvent): Response<ResponseBody>

    /**
     * This posts to the given absolute url, like trackEvent.
     */
    @POST
    suspend fun notificationRegister(@Url url: String, @Body registration: DeviceRegistration): Response<ResponseBody>
}
