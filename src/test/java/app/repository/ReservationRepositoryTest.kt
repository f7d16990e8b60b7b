/*
 * Checks the reservation repository's four calls, each sent to a full URL the caller builds from
 * the mock server. Checkout and claim POST JSON bodies, removal is a DELETE with no body, and the
 * list is a GET with app id and email.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.ReservationApi
import org.junit.Assert.assertEquals
import org.junit.Test
import reservationrequest.ReservationClaimRequest
import reservationrequest.ReservationProductCheckoutRequest

class ReservationRepositoryTest : MockStoreTest() {
    @Test
    fun reservesClaimsRemovesAndLoadsReservations() {
        val repo = ReservationRepository.create(context, api<ReservationApi>())
        val (made, madePost) = repo.reserveProductCheckout(url("/r/checkout"), ReservationProductCheckoutRequest("v1"))
            .against("""{"reservationId":"r1"}""")
        assertEquals("r1", made.reservationId)
        assertEquals("""POST /r/checkout {"variantId":"v1"}""", madePost)

        val (claim, claimPost) = repo.claimReservation(url("/r/claim"), ReservationClaimRequest("r1")).against("""{"status":"claimed"}""")
        assertEquals("claimed", claim.status)
        assertEquals("""POST /r/claim {"reservationId":"r1"}""", claimPost)

        val (removed, delete) = repo.removeReservation(url("/r/r1")).against("""{"status":"removed"}""")
        assertEquals("removed", removed.status)
        // against trims the space an empty body leaves, so the line ends at the path.
        assertEquals("DELETE /r/r1", delete)

        val (data, get) = repo.getReservationData(url("/r/list"), "app1", "a@b.c").against("""{"reservations":[{"reservationId":"r2"}]}""")
        assertEquals("r2", data.reservations!![0].reservationId)
        assertEquals("GET /r/list?appId=app1&email=a@b.c", get)
    }
}
