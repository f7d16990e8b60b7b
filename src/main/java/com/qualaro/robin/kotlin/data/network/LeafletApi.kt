/*
 * Registers the app for price testing at a fixed path, then updates it at a full URL the caller
 * supplies together with its own Authorization header; both replies parse to LeafletResponse.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.LeafletResponse
import kotlinx.coroutines.Deferred
import request.LeafletRegisterRequestBody
import request.LeafletUpdateRequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/** Leaflet price testing: register the app, then update at the URL the caller gives. */
interface LeafletApi {
    @POST("price-testing/register")
    fun registerPriceTesting(
        @Query("appId") appId: String,
        @Body leafletRegisterRequestBody: LeafletRegisterRequestBody
    ): Deferred<LeafletResponse>

    @PUT
    fun updatePriceTesting(
        @Header("Authorization") header: String,
        @Url url: String,
        @Body leafletUpdateRequestBody: LeafletUpdateRequestBody
    ): Deferred<LeafletResponse>
}
