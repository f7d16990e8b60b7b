/*
 * Checks the orders repository's two GETs. The reorder list carries an app id the caller does not
 * pass, while orders use the app and customer ids given.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.data.network.MyOrdersApi
import network.MarketSettings
import org.junit.Assert.assertEquals
import org.junit.Test

class MyOrdersRepositoryTest : MockStoreTest() {
    @Test
    fun loadsReorderListAndOrdersWithTheMarketCodeOnlyWithShopifyMarkets() {
        val repo = MyOrdersRepository.create(context, api<MyOrdersApi>())
        // The market code is set while Markets is off, so the first two requests show it left out.
        MarketSettings.code = "DE"
        val (list, listGet) = repo.fetchReorderList("o1").against("list")
        assertEquals("list", list.string())
        assertEquals("GET /reorder?appId=qualaro-demo&orderId=o1", listGet)
        val (orders, ordersGet) = repo.fetchOrders("app1", "c1").against("orders")
        assertEquals("orders", orders.string())
        assertEquals("GET /orders?appId=app1&customerId=c1", ordersGet)

        // With Markets on and the same code, marketCode=DE is added to both queries; only the
        // request strings are checked, against empty replies.
        AddonSettings.shopifyMarketsEnabled = true
        assertEquals("GET /reorder?appId=qualaro-demo&orderId=o1&marketCode=DE", repo.fetchReorderList("o1").against("").second)
        assertEquals("GET /orders?appId=app1&customerId=c1&marketCode=DE", repo.fetchOrders("app1", "c1").against("").second)
    }
}
