/*
 * Retrofit calls for store credits: a GET reads an address's credits, and a POST uses an amount of
 * them.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.StoreCreditResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.RetriveStoreCreditsRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Store credits of a customer's address. */
interface RewardsApi {
    @GET("store-credits")
    fun getStoreCredits(
        @Query("appId") appId: String,
        @Query("addressId") addressId: String
    ): Deferred<StoreCreditResponse>

    /**
     * Takes the same appId and addressId query as the GET, plus the amount in the body; the reply
     * comes back unparsed.
     */
    @POST("store-credits/retrieve")
    fun retriveStoreCredit(
        @Query("appId") appId: String,
        @Query("addressId") addressId: String,
        @Body retriveStoreCredits: RetriveStoreCreditsRequest
    ): Deferred<ResponseBody>
}
