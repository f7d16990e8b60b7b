/*
 * Checks three checkout submissions of the client repository: the first two post a cart id to
 * fixed paths and parse a checkout URL, while the payment call posts to whatever full URL it is
 * given and adds appId as a query parameter.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.CartAndPdpApiCall
import org.junit.Assert.assertEquals
import org.junit.Test
import request.NewCheckoutFlowRequestBody
import request.RazorpayRequestBody
import request.ShopFlowOccRequestBody

class CheckoutRepositoryTest : MockStoreTest() {
    @Test
    fun submitsShopFloNewCheckoutAndRazorpay() {
        val repo = ClientRepository.create(context, api<CartAndPdpApiCall>())
        val (occ, occPost) = repo.submitShopFloOcc(ShopFlowOccRequestBody("c1")).against("""{"checkoutUrl":"https://s/1"}""")
        assertEquals("https://s/1", occ!!.checkoutUrl)
        assertEquals("""POST /shopflo/occ {"cartId":"c1"}""", occPost)

        val (flow, flowPost) = repo.submitNewCheckoutFlow(NewCheckoutFlowRequestBody("c2")).against("""{"checkoutUrl":"https://s/2"}""")
        assertEquals("https://s/2", flow!!.checkoutUrl)
        assertEquals("""POST /checkout {"cartId":"c2"}""", flowPost)

        // url builds an address on the test server, so the path checked below is the one passed
        // in.
        val (pay, payPost) = repo.submitRazorpayPayment(url("/razorpay/orders"), "app1", RazorpayRequestBody("o1"))
            .against("""{"razorpayOrderId":"rp_1"}""")
        assertEquals("rp_1", pay!!.razorpayOrderId)
        assertEquals("""POST /razorpay/orders?appId=app1 {"orderId":"o1"}""", payPost)
    }
}
