/*
 * Posts analytics events, each as a request body sent to a full URL the caller supplies, so no
 * base URL applies; every call returns the raw response body, which nothing here parses.
 */
package com.qualaro.robin.kotlin.data.network

import blynk.BlynkAnalyticsCheckoutClicked
import blynk.BlynkAnalyticsMakePayment
import blynk.BlynkAnalyticsRemoveCartRequest
import blynk.BlynkAnalyticsRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Blynk analytics events, each posted to the full URL it is given. */
interface BlynkAnalyticsApi {
    @POST
    fun blynkAnalyticsRemoveFromCartAsync(
        @Url url: String,
        @Body blynkAnalyticsRemoveCartRequest: BlynkAnalyticsRemoveCartRequest
    ): Deferred<ResponseBody>

    @POST
    fun blynkAnalyticsMakePaymentAsync(
        @Url url: String,
        @Body blynkAnalyticsMakePayment: BlynkAnalyticsMakePayment
    ): Deferred<ResponseBody>

    /**
     * The general event call; the other three carry cart-removal, payment and checkout-click
     * payloads.
     */
    @POST
    fun blynkAnalyticsAsync(@Url url: String, @Body blynkAnalyticsRequest: BlynkAnalyticsRequest): Deferred<ResponseBody>

    @POST
    fun blynkAnalyticsCheckoutAsync(
        @Url url: String,
        @Body blynkAnalyticsCheckoutClicked: BlynkAnalyticsCheckoutClicked
    ): Deferred<ResponseBody>
}
