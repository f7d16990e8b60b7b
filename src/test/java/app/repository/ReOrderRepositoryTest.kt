/*
 * Checks the reorder repository. Available products are posted as raw JSON to a URL the caller
 * passes, and the reorder list is a GET whose market code is added only when Shopify Markets is
 * on.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.data.network.ReOrderApi
import network.MarketSettings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ReOrderRepositoryTest : MockStoreTest() {
    /**
     * create takes the context and the API packed into one array; as a getter it builds a new
     * repository on each read.
     */
    private val repo get() = ReOrderRepository.create(arrayOf(context, api<ReOrderApi>()))

    @Test
    fun sendsTheOrderAsJsonForAvailableProducts() {
        val (body, post) = repo.getAvailableProducts(url("/reorder/available"), JSONObject().put("orderId", "o1"))
            .against("""{"available":[]}""")
        assertEquals("""{"available":[]}""", body.string())
        assertEquals("""POST /reorder/available {"orderId":"o1"}""", post)
    }

    @Test
    fun sendsTheMarketCodeWithTheReorderListOnlyWithShopifyMarkets() {
        // The code is set while Markets is off, so the first request shows it left out.
        MarketSettings.code = "DE"
        val (body, get) = repo.getReOrderList("o1").against("list")
        assertEquals("list", body.string())
        assertEquals("GET /reorder?appId=qualaro-demo&orderId=o1", get)

        AddonSettings.shopifyMarketsEnabled = true
        assertEquals("GET /reorder?appId=qualaro-demo&orderId=o1&marketCode=DE", repo.getReOrderList("o1").against("list").second)
    }
}
