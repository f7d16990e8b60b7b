/*
 * Retrofit calls for reservations; @Url replaces the base URL, so the caller supplies each
 * endpoint in full.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import reservationrequest.ReservationClaimRequest
import reservationrequest.ReservationProductCheckoutRequest
import reservationresponse.ReservationCheckoutResponse
import reservationresponse.ReservationClaimResponse
import reservationresponse.ReservationDataResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Product reservations; each call goes to the full URL it is given. */
interface ReservationApi {
    /**
     * Reserves a variant at checkout by POSTing the request body to url.
     */
    @POST
    fun getReservationCheckoutAsync(
        @Url url: String,
        @Body reservationProductCheckoutRequest: ReservationProductCheckoutRequest
    ): Deferred<ReservationCheckoutResponse>

    @POST
    fun reservationClaimAsync(
        @Url url: String,
        @Body reservationClaimRequest: ReservationClaimRequest
    ): Deferred<ReservationClaimResponse>

    /**
     * DELETE sends no body, so url alone must identify the reservation; the reply uses the same
     * type as a claim.
     */
    @DELETE
    fun getReservationRemoveAsync(@Url url: String): Deferred<ReservationClaimResponse>

    /**
     * appId and email are appended to url as query parameters.
     */
    @GET
    fun getReservationDataAsync(
        @Url url: String,
        @Query("appId") appId: String,
        @Query("email") email: String
    ): Deferred<ReservationDataResponse>
}
