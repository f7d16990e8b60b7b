/*
 * Checks that each event call of the analytics repository posts its request object as JSON to
 * exactly the URL the caller passes. The local post helper hands the call a URL on the test
 * server, checks that the plain-text reply comes back unchanged, and returns the request as
 * method, path and body.
 */
package app.repository

import blynk.BlynkAnalyticsCheckoutClicked
import blynk.BlynkAnalyticsMakePayment
import blynk.BlynkAnalyticsRemoveCartRequest
import blynk.BlynkAnalyticsRequest
import com.qualaro.robin.kotlin.data.network.BlynkAnalyticsApi
import network.ApiCall
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class BlynkAnalyticsRepositoryTest : CatalogueApiServer() {
    @Test fun eachEventIsPostedToTheCallersUrl() {
        val blynk = BlynkAnalyticsRepository.of(context, api<BlynkAnalyticsApi>())
        fun post(call: (String) -> ApiCall<ResponseBody>): String {
            assertEquals("ok", call(server.url("/events/x").toString()).on("ok").string())
            return sent()
        }
        assertEquals("""POST /events/x {"productId":"p3"}""", post { blynk.removeFromCart(it, BlynkAnalyticsRemoveCartRequest("p3")) })
        assertEquals("""POST /events/x {"orderId":"o1"}""", post { blynk.makePayment(it, BlynkAnalyticsMakePayment("o1")) })
        assertEquals("""POST /events/x {"event":"view"}""", post { blynk.sendBlynkAnalytics(it, BlynkAnalyticsRequest("view")) })
        assertEquals("""POST /events/x {"cartId":"c1"}""", post { blynk.checkoutClicked(it, BlynkAnalyticsCheckoutClicked("c1")) })
    }
}
