package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** A customer's orders; marketCode is left out of the query when it is null. */
interface MyOrdersApi {
    /**
     * The orderId selects the order to reorder. A null marketCode is left out of the query.
     */
    @GET("reorder")
    fun getReOrderListAsync(
        @Query("appId") appId: String,
        @Query("orderId") orderId: String,
        @Query("marketCode") marketCode: String?
    ): Deferred<ResponseBody>

    /**
     * This is the same as MyAccountApi.getOrdersAsync.
     */
    @GET("orders")
    fun getOrdersAsync(
        @Query("appId") appId: String,
        @Query("customerId") customerId: String,
        @Query("marketCode") marketCode: String?
    ): Deferred<ResponseBody>
}
