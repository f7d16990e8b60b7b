/*
 * Cart calls for stacked discounts, custom and private delivery, delivery and pickup slot checks
 * and route-product requests; each takes appId as a query parameter, and all but the discount and
 * private-slot calls return the raw body for the caller to parse.
 */
package com.qualaro.robin.kotlin.data.network

import coupon.StackDiscountResponse
import discount.StackDiscountRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.RouteProductRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import slots.PrivateDeliverySlotsResponse

/** The cart's API: discounts, custom and private delivery, slot validation and Route protection. */
interface CartApi {
    /**
     * The discount request travels as the body; the validated result parses into
     * StackDiscountResponse.
     */
    @POST("stack-discount/validate")
    fun validateStackDiscountCoupon(
        @Query("appId") appId: String,
        @Body stackDiscountRequest: StackDiscountRequest
    ): Deferred<StackDiscountResponse>

    @GET("custom-delivery")
    fun getCustomDeliveryAsync(
        @Query("appId") appId: String,
        @Query("methodName") methodName: String
    ): Deferred<ResponseBody>

    /**
     * serviceOption and language are required non-null strings, sent as given, and the reply
     * parses into PrivateDeliverySlotsResponse.
     */
    @GET("private-delivery/slots")
    fun getPrivateDelivertSlotsAsync(
        @Query("appId") appId: String,
        @Query("serviceOption") serviceOption: String,
        @Query("language") language: String
    ): Deferred<PrivateDeliverySlotsResponse>

    /**
     * Checks a date for a service option; the pickup check below takes the same keys plus
     * pickuptime, a lowercase query key.
     */
    @GET("delivery-slots/validate")
    fun validateDeliverySlotsAsync(
        @Query("appId") appId: String,
        @Query("serviceOption") serviceOption: String,
        @Query("date") date: String
    ): Deferred<ResponseBody>

    @GET("pickup-slots/validate")
    fun validatePickupSlotsAsync(
        @Query("appId") appId: String,
        @Query("serviceOption") serviceOption: String,
        @Query("date") date: String,
        @Query("pickuptime") pickuptime: String
    ): Deferred<ResponseBody>

    /** sessionInfo is left out of the query when it is null. */
    @POST("route-product")
    fun getRouteProductAsync(
        @Query("appId") appId: String,
        @Body routeProductRequest: RouteProductRequest,
        @Query("sessionInfo") sessionInfo: String?
    ): Deferred<ResponseBody>
}
