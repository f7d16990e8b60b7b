/*
 * Starts checkout in one of three ways, each a POST whose body the caller builds: the one-click
 * checkout call, the new checkout flow, and a payment order created at a caller-given URL.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.NewCheckoutFlowResponse
import com.qualaro.robin.kotlin.data.model.response.RazorpayResponse
import com.qualaro.robin.kotlin.data.model.response.ShopFlowOccResponse
import kotlinx.coroutines.Deferred
import request.NewCheckoutFlowRequestBody
import request.RazorpayRequestBody
import request.ShopFlowOccRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Checkout calls: ShopFlo one-click checkout, the new checkout flow and Razorpay. */
interface CartAndPdpApiCall {
    @POST("shopflo/occ")
    fun postShopFlowOCCAsync(@Body shopFlowOccRequestBody: ShopFlowOccRequestBody): Deferred<ShopFlowOccResponse>

    /**
     * Despite lacking the Async suffix of its neighbours, this also returns a Deferred the caller
     * must await.
     */
    @POST("checkout")
    fun proceedToCheckout(@Body newCheckoutFlowRequestBody: NewCheckoutFlowRequestBody): Deferred<NewCheckoutFlowResponse>

    @POST
    fun initRazorpayAsync(
        @Url url: String,
        @Query("appId") appId: String,
        @Body razorpayRequestBody: RazorpayRequestBody
    ): Deferred<RazorpayResponse>
}
