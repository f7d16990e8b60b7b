/*
 * Checks the store credit calls. The balance is a GET with app id and address id, and retrieving
 * credit posts the amount as JSON to its own path with the same query. The balance comes back as a
 * string.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.RewardsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.RetriveStoreCreditsRequest

class RewardsRepositoryTest : MockStoreTest() {
    @Test
    fun getsAndRetrievesStoreCredits() {
        val repo = RewardsRepository.create(context, api<RewardsApi>())
        val (credit, get) = repo.getStoreCredits2("app1", "a1").against("""{"balance":"12.50"}""")
        assertEquals("12.50", credit.balance)
        assertEquals("GET /store-credits?appId=app1&addressId=a1", get)

        val (body, post) = repo.retriveStoreCredit("app1", "a1", RetriveStoreCreditsRequest("5")).against("ok")
        assertEquals("ok", body.string())
        assertEquals("""POST /store-credits/retrieve?appId=app1&addressId=a1 {"amount":"5"}""", post)
    }
}
