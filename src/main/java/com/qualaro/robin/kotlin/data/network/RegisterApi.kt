/*
 * Retrofit calls for registration: three GETs keyed only by appId read the registration, its
 * status and its info, and one POST sends a new shopper's details.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import registration.RegistrationInfo
import request.VajroRegisterRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A shopper's registration with the store. */
interface RegisterApi {
    @GET("registration")
    fun getRegistrationAsync(@Query("appId") appId: String): Deferred<ResponseBody>

    @GET("registration/status")
    fun getRegistrationStatusAsync(@Query("appId") appId: String): Deferred<ResponseBody>

    @GET("registration/info")
    fun getRegistrationInfoAsync(@Query("appId") appId: String): Deferred<RegistrationInfo>

    /**
     * Retrofit's converter serializes the request body, and the reply comes back as a raw
     * ResponseBody for the caller to parse.
     */
    @POST("register")
    fun registerQualaroAsync(
        @Query("appId") appId: String,
        @Body qualaroRegisterRequestBody: VajroRegisterRequestBody
    ): Deferred<ResponseBody>
}
