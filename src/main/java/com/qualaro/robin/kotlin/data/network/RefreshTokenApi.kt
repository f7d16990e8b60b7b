/*
 * Retrofit interface with one GET to sf-token that returns the app's storefront token as a parsed
 * RefreshTokenResponse.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.RefreshTokenResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** A fresh storefront token. */
interface RefreshTokenApi {
    @GET("sf-token")
    fun getSFToken(@Query("appId") appId: String): Deferred<RefreshTokenResponse>
}
