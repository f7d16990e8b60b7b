/*
 * Declares the product reservation calls: checkout of a reserved product, claiming a reservation,
 * removing one, and reading reservation data for an app id and email. Each returns an ApiCall. The
 * companion factory builds ReservationRepositoryImpl.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.ReservationApi
import reservationrequest.ReservationClaimRequest
import reservationrequest.ReservationProductCheckoutRequest
import factory.RepositoryFactory
import network.ApiCall
import reservationresponse.ReservationCheckoutResponse
import reservationresponse.ReservationClaimResponse
import reservationresponse.ReservationDataResponse

interface ReservationRepository {

    fun reserveProductCheckout(
        url: String,
        reservationProductCheckoutRequest: ReservationProductCheckoutRequest
    ): ApiCall<ReservationCheckoutResponse>

    fun claimReservation(
        url: String,
        reservationClaimRequest: ReservationClaimRequest
    ): ApiCall<ReservationClaimResponse>

    /**
     * Takes only the url, so anything identifying the reservation must be carried in it. The
     * result uses the same ReservationClaimResponse type as claimReservation.
     */
    fun removeReservation(url: String): ApiCall<ReservationClaimResponse>

    fun getReservationData(url: String, appId: String, email: String): ApiCall<ReservationDataResponse>

    companion object ReservationRepositoryFactory : RepositoryFactory<ReservationRepository>() {
        // args[0] must be a Context and args[1] a ReservationApi. A missing, null or mistyped
        // argument becomes a RuntimeException carrying only the message.
        override fun create(vararg args: Any?): ReservationRepository {
            return try {
                val context = args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val repository = args[1] as? ReservationApi
                    ?: throw IllegalArgumentException("args[1] must be a ReservationRepository")
                ReservationRepositoryImpl(context, repository)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }

    }
}
