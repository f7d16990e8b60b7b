package com.qualaro.robin.kotlin.data.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The event JSON is form-encoded under the field "data". The Cookie header is sent as given.
 */
interface KlaviyoApiInterface {
    /** Posts one event (its JSON as the form field "data") to the Klaviyo URL. */
    @FormUrlEncoded
    @POST
    suspend fun trackKlaviyoEvent(
        @Url url: String,
        @Field("data") eventBody: String,
        @Header("Cookie") cookie: String
    ): Response<ResponseBody>
}
