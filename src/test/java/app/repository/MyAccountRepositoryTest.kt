/*
 * Checks that the account repository builds its requests from the current user, sending the
 * URL-encoded email for the QR code and the id as customerId for orders. A market code joins the
 * orders query only when Shopify Markets is on. setUp installs a user and builds the repository
 * before each test, and reset clears the user and the market settings after it.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.model.User
import com.qualaro.robin.kotlin.data.network.MyAccountApi
import factory.RepositoryFactory
import network.MarketSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class MyAccountRepositoryTest : RepositoryServer() {
    private lateinit var account: MyAccountRepository

    @Before fun setUp() {
        User.setCurrentUser(User().apply { id = "c7"; email = "e@x" })
        account = (MyAccountRepository as RepositoryFactory<MyAccountRepository>).create(context, api<MyAccountApi>())
    }

    @After fun reset() { User.setCurrentUser(null); AddonSettings.shopifyMarketsEnabled = false; MarketSettings.code = "" }

    @Test
    fun qrCodeAndOrdersOfTheCurrentUser() {
        assertEquals("qr", account.getQrCode().answer("""{"qrCode":"qr"}""", "GET /qr-code?email=e%40x").qrCode)
        // The code is set while Markets is off, so this request shows it left out of the query.
        MarketSettings.code = "DE"
        assertEquals("o", account.getOrders().answer("o", "GET /orders?appId=qualaro-demo&customerId=c7").string())
    }

    @Test
    fun ordersSendTheMarketCodeWithMarketsOn() {
        AddonSettings.shopifyMarketsEnabled = true
        MarketSettings.code = "DE"
        account.getOrders().answer("o", "GET /orders?appId=qualaro-demo&customerId=c7&marketCode=DE")
    }
}
