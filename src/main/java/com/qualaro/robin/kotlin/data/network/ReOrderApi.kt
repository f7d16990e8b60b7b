package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Reordering a past order. */
interface ReOrderApi {
    @POST
    fun getAvailableProductAsync(@Url url: String, @Body body: RequestBody): Deferred<ResponseBody>

    /** marketCode is left out of the query when it is null. */
    @GET("reorder")
    fun getReOrderListAsync(
        @Query("appId") appId: String,
        @Query("orderId") orderId: String,
        @Query("marketCode") marketCode: String?
    ): Deferred<ResponseBody>
}
