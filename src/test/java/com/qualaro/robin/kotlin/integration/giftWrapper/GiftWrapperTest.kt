/*
 * Checks the gift wrapper view, which shows only when the add-on is enabled and a wrap product is
 * set. Checking its box adds the product to the cart and notifies the listener. Unchecking removes
 * it and logs a manual cause. The title, price and description texts follow the checked state and
 * any translations. Add-on settings, translations and cart items are shared state, so they are
 * reset after each test.
 */
package com.qualaro.robin.kotlin.integration.giftWrapper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cart.CartHelper
import com.qualaro.model.AddonSettings
import com.qualaro.model.OrderItem
import listeners.GiftWrapperListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import utils.LocaleUtils

@RunWith(RobolectricTestRunner::class)
class GiftWrapperTest {
    /**
     * A selling price of 2.5 is shown as $2.50 in the texts below.
     */
    private val product = OrderItem().apply { productID = "gift-1"; sellingPrice = 2.5 }
    private val events = mutableListOf<String>()

    @After
    fun reset() {
        AddonSettings.giftWrapperEnabled = false
        AddonSettings.giftWrapperProduct = null
        LocaleUtils.translations = JSONObject()
        CartHelper.items.clear()
    }

    private fun giftWrapper(): GiftWrapper {
        // Each call builds a new activity and wrapper, so a wrapper built after the settings
        // change sees the new values.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return GiftWrapper(activity, Robolectric.buildAttributeSet().build()).apply {
            // The listener records each callback so the tests can check their count and order.
            setGiftWrapListerner(object : GiftWrapperListener {
                override fun onGiftWrapperAdded() { events += "added" }
                override fun onGiftWrapperRemoved() { events += "removed" }
            })
            activity.setContentView(this)
        }
    }

    @Test
    fun hiddenWithoutTheAddonOrAProduct() {
        AddonSettings.giftWrapperProduct = product
        assertEquals(View.GONE, giftWrapper().binding.cvGiftWrapper.visibility)
        AddonSettings.giftWrapperEnabled = true
        AddonSettings.giftWrapperProduct = null
        assertEquals(View.GONE, giftWrapper().binding.cvGiftWrapper.visibility)
    }

    @Test
    fun checkingAddsTheProductAndUncheckingRemovesItManually() {
        AddonSettings.giftWrapperEnabled = true
        AddonSettings.giftWrapperProduct = product
        val b = giftWrapper().binding
        assertEquals(View.VISIBLE, b.cvGiftWrapper.visibility)
        // Unchecked, the title invites adding a wrap, the price has a lead-in, and the description
        // is hidden.
        assertEquals("Add a gift wrap", b.tvGiftWrapTitle.text.toString())
        assertEquals("Gift wrap for $2.50", b.tvGiftWrapPrice.text.toString())
        assertEquals(View.GONE, b.tvGiftWrapDescription.visibility)

        b.cbGiftWrapper.isChecked = true
        assertEquals(listOf(product), CartHelper.items)
        assertEquals(listOf("added"), events)
        assertEquals("Gift wrap added", b.tvGiftWrapTitle.text.toString())
        // Once checked, the price drops its lead-in and the description appears.
        assertEquals("$2.50", b.tvGiftWrapPrice.text.toString())
        assertEquals("Your order will be gift wrapped.", b.tvGiftWrapDescription.text.toString())
        assertEquals(View.VISIBLE, b.tvGiftWrapDescription.visibility)

        b.cbGiftWrapper.isChecked = false
        assertTrue(CartHelper.items.isEmpty())
        assertEquals(listOf("added", "removed"), events)
        // The removal is logged under the cart:GiftWrapper tag, with a JSON cause at the end of
        // the message.
        val removal = ShadowLog.getLogsForTag("cart:GiftWrapper").last().msg
        assertTrue(removal, removal.endsWith("{\"causeOfRemove\":\"manual\"}"))
        assertEquals(View.GONE, b.tvGiftWrapDescription.visibility)
    }

    @Test
    fun alreadyInTheCartIsNotAddedAgainAndTranslationsWin() {
        AddonSettings.giftWrapperEnabled = true
        AddonSettings.giftWrapperProduct = product
        // Translations override the default texts, and {{Gift Amount}} is replaced with the
        // formatted price, giving Nur $2.50.
        LocaleUtils.translations = JSONObject().put("cart_page_gift_wrapper_label_gift_title", "Geschenk")
            .put("cart_page_gift_wrapper_label_gift_price", "Nur {{Gift Amount}}")
        // The product is already in the cart before the wrapper is built.
        CartHelper.items += product
        val b = giftWrapper().binding
        assertEquals("Geschenk", b.tvGiftWrapTitle.text.toString())
        assertEquals("Nur $2.50", b.tvGiftWrapPrice.text.toString())

        // Checking does not add a second copy, and no listener event fires.
        b.cbGiftWrapper.isChecked = true
        assertEquals(listOf(product), CartHelper.items)
        assertTrue(events.isEmpty())
    }
}
