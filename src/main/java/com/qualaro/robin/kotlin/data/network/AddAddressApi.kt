package com.qualaro.robin.kotlin.data.network

import address.CountriesResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The countries an address may be in. */
interface AddAddressApi {
    /**
     * The appId is the only input. The response type lives in package address.
     */
    @GET("countries")
    fun fetchAllCountryAsync(@Query("appId") appId: String): Deferred<CountriesResponse>
}
