/*
 * Checks the request shapes of the cart repository: discount validation, custom delivery, delivery
 * and pickup slot validation, and route product. Each call runs through against, which yields the
 * parsed reply and the request as method, path and body.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.data.network.CartApi
import core.SessionManager
import discount.StackDiscountRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import request.CustomDeliveryCheckoutData
import request.CustomDeliveryRequest
import request.RouteProductRequest
import session.SessionInfo
import utils.LocaleUtils

class CartRepositoryTest : MockStoreTest() {
    /**
     * A getter, so each use builds a fresh repository from the factory.
     */
    private val repo get() = CartRepository.FACTORY.create(context, api<CartApi>())!!

    @Test
    fun validatesDiscountsAndLoadsCustomDeliveryAndSlotsInTheCurrentLanguage() {
        val (discount, post) = repo.validateStackDiscount("app1", StackDiscountRequest(listOf("A", "B")))!!
            .against("""{"valid":true}""")
        assertEquals(true, discount!!.valid)
        assertEquals("""POST /stack-discount/validate?appId=app1 {"discountCodes":["A","B"]}""", post)

        val (delivery, get) = repo.getCustomDelivery(CustomDeliveryRequest("express"))!!.against("ok")
        assertEquals("ok", delivery!!.string())
        // With no appId passed, the app's default one is sent.
        assertEquals("GET /custom-delivery?appId=qualaro-demo&methodName=express", get)

        // The slots request takes its language from the selected locale, here ar.
        LocaleUtils.selectedLanguage = "ar"
        val (slots, slotsGet) = repo.getElleBexSlots("app1", "delivery")!!.against("""{"slots":["Mon 9-12"]}""")
        assertEquals(listOf("Mon 9-12"), slots!!.slots)
        assertEquals("GET /private-delivery/slots?appId=app1&serviceOption=delivery&language=ar", slotsGet)
    }

    @Test
    fun validatesDeliverySlotsOrPickupSlotsWithTheTime() {
        val delivery = repo.validateDeliverySlots(CustomDeliveryCheckoutData("delivery", "2024-05-01", "10:00"))!!
        assertEquals("GET /delivery-slots/validate?appId=qualaro-demo&serviceOption=delivery&date=2024-05-01",
            delivery.against("ok").second)
        // Lowercase delivery selects the delivery-slots endpoint, while Delivery with a capital D
        // goes to pickup-slots and adds pickuptime; the delivery request carries no time.
        val pickup = repo.validateDeliverySlots(CustomDeliveryCheckoutData("Delivery", "2024-05-01", "10:00"))!!
        assertEquals("GET /pickup-slots/validate?appId=qualaro-demo&serviceOption=Delivery&date=2024-05-01" +
            "&pickuptime=10:00", pickup.against("ok").second)
    }

    @Test
    fun sendsTheSessionWithTheRouteProductOnlyWithShopifyMarkets() {
        val (route, post) = repo.getRouteProduct("app1", RouteProductRequest("49.90"))!!.against("ok")
        assertEquals("ok", route!!.string())
        assertEquals("""POST /route-product?appId=app1 {"subtotal":"49.90"}""", post)

        // Turning the markets flag on adds a sessionInfo parameter; its expected value comes from
        // SessionManager, so the test does not fix its format.
        AddonSettings.shopifyMarketsEnabled = true
        SessionInfo.sessionId = "s1"
        assertEquals("""POST /route-product?appId=app1&sessionInfo=${SessionManager.getSessionInfo()} {"subtotal":"49.90"}""",
            repo.getRouteProduct("app1", RouteProductRequest("49.90"))!!.against("ok").second)
    }
}
