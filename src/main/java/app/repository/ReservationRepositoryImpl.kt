/*
 * Implements ReservationRepository by wrapping each ReservationApi call in an anonymous ApiCall
 * built with Dispatchers.IO and Dispatchers.Main. Each repository method only captures its
 * arguments. execute sends the request, awaits the Deferred and returns the typed response, so
 * every run of execute sends a fresh request.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.ReservationApi
import reservationrequest.ReservationClaimRequest
import reservationrequest.ReservationProductCheckoutRequest
import network.ApiCall
import kotlinx.coroutines.Dispatchers
import reservationresponse.ReservationCheckoutResponse
import reservationresponse.ReservationClaimResponse
import reservationresponse.ReservationDataResponse

class ReservationRepositoryImpl(
    private val context: Context,
    private val reservationApi: ReservationApi
) : ReservationRepository {

    override fun reserveProductCheckout(
        url: String,
        reservationProductCheckoutRequest: ReservationProductCheckoutRequest
    ): ApiCall<ReservationCheckoutResponse> {
        return object : ApiCall<ReservationCheckoutResponse>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ReservationCheckoutResponse {
                // The checkout request object is sent unchanged, and url is passed through exactly
                // as given.
                return reservationApi.getReservationCheckoutAsync(url, reservationProductCheckoutRequest).await()
            }
        }
    }

    override fun claimReservation(
        url: String,
        reservationClaimRequest: ReservationClaimRequest
    ): ApiCall<ReservationClaimResponse> {
        return object :
            ApiCall<ReservationClaimResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ReservationClaimResponse {
                // A failed claim surfaces as the exception rethrown by await rather than as a null
                // result, since the return type is non-null.
                return reservationApi.reservationClaimAsync(url, reservationClaimRequest).await()
            }
        }
    }

    override fun removeReservation(url: String): ApiCall<ReservationClaimResponse> {
        return object :
            ApiCall<ReservationClaimResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ReservationClaimResponse {
                // Removal sends no request object, only the url.
                return reservationApi.getReservationRemoveAsync(url).await()
            }
        }
    }

    override fun getReservationData(
        url: String,
        appId: String,
        email: String
    ): ApiCall<ReservationDataResponse> {
        return object :
            ApiCall<ReservationDataResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ReservationDataResponse {
                // appId and email are forwarded unchanged to getReservationDataAsync alongside
                // url.
                return reservationApi.getReservationDataAsync(url, appId, email).await()
            }
        }
    }
}
