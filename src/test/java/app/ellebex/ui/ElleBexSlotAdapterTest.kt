/*
 * Robolectric tests of ElleBexSlotAdapter. They show delivery dates in a RecyclerView and check
 * the day and date labels, the radio selection and its listener callbacks, day-off rows shown as
 * text or image, and today's row against a cut-off hour. A change such as a tap or updateSettings
 * only reaches the views after another layout pass, so the tests call layOut again before reading
 * rows. reset puts back the default time zone, the translations and the date colour constant,
 * since the tests change these globals.
 */
package app.ellebex.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualaro.model.AppConstants
import delivery.DeliveryLimit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import utils.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ElleBexSlotAdapterTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The cut-off test replaces the JVM default time zone, so the original is kept here for reset.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun reset() {
        TimeZone.setDefault(zone)
        LocaleUtils.translations = JSONObject()
        AppConstants.PRIVATE_DELIVERY_DATE_TEXT_COLOR = ""
    }

    /**
     * Returns the RecyclerView itself so calls can be chained, as in rv.layOut().row(0); the pass
     * at a fixed 1080 by 3000 size binds any rows marked changed.
     */
    private fun RecyclerView.layOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 3000)
    }

    private fun show(adapter: ElleBexSlotAdapter) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
    }.layOut()

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i) as ElleBexSlotAdapter.SlotViewHolder

    @Test
    fun labelsDatesAndTogglesSelectionThroughTheListener() {
        // Dates use the dd/MMM/yyyy form, and the second slot starts selected.
        val slots = listOf(DeliveryLimit("05/Mar/2030"), DeliveryLimit("06/Mar/2030", isSelected = true))
        val adapter = ElleBexSlotAdapter(activity, slots, 0, "")
        val events = mutableListOf<String>()
        adapter.setSelectionListener(object : ElleBexSlotAdapter.SlotSelectionListener {
            override fun onSlotSelected(limit: DeliveryLimit) { events += "on ${limit.date}" }
            override fun onSlotDeselected(limit: DeliveryLimit) { events += "off ${limit.date}" }
        })
        val rv = show(adapter)
        val row = rv.row(0)
        // 5 March 2030 is a Tuesday, so the day label is "Tue"; the date label is expected without
        // the year.
        assertEquals("Tue", row.dayView.text.toString())
        assertEquals("05 Mar", row.dateView.text.toString())
        // While PRIVATE_DELIVERY_DATE_TEXT_COLOR is empty, the date is expected in the default
        // 0xFF333333.
        assertEquals(0xFF333333.toInt(), row.dateView.currentTextColor)
        assertFalse(row.radioButton.isChecked)
        assertTrue(rv.row(1).radioButton.isChecked)
        // Tapping an unselected row selects it, and tapping it again clears it; the listener is
        // expected to hear exactly one event for each tap.
        row.slotLayout.performClick()
        assertTrue(rv.layOut().row(0).radioButton.isChecked) // the tapped row shows it at once
        rv.row(0).slotLayout.performClick()
        assertFalse(rv.layOut().row(0).radioButton.isChecked)
        assertEquals(rv.layoutManager!!.childCount, rv.childCount) // no old row view left over
        assertEquals(listOf("on 05/Mar/2030", "off 05/Mar/2030"), events)
        AppConstants.PRIVATE_DELIVERY_DATE_TEXT_COLOR = "#123456"
        // #123456 has no alpha part, so it parses as opaque 0xFF123456; updateSettings must bring
        // the new colour into rows that are already shown.
        adapter.updateSettings(0, "")
        assertEquals(0xFF123456.toInt(), rv.layOut().row(0).dayView.currentTextColor)
    }

    @Test
    fun dayOffShowsItsTextOrItsImageAndDisablesTheRow() {
        val server = MockWebServer()
        // The image URL answers 404; only visibility and the disabled state are checked, so the
        // failed load does not matter.
        server.enqueue(MockResponse().setResponseCode(404))
        try {
            // The third DeliveryLimit argument is a translation key: "closed" maps to text, and
            // "pic" to an image URL on the server.
            LocaleUtils.translations = JSONObject().put("closed", "Closed").put("pic", server.url("/off.png"))
            val rv = show(ElleBexSlotAdapter(activity, listOf(DeliveryLimit("07/Mar/2030", true, "closed"),
                DeliveryLimit("08/Mar/2030", true, "pic")), 0, ""))
            val text = rv.row(0)
            assertEquals("Closed", text.slotView.text.toString())
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
                listOf(text.slotView.visibility, text.disabledIcon.visibility, text.radioButton.visibility))
            assertFalse(text.slotLayout.isEnabled)
            val image = rv.row(1)
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
                listOf(image.disabledIcon.visibility, image.slotView.visibility, image.dateView.visibility))
            assertFalse(image.slotLayout.isEnabled)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun todaysRowIsDisabledFromTheCutOffHour() {
        // A zone where it is now 12 o'clock, so the hour is known.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // For a UTC hour of 9 this gives "GMT+3", and for 15 it gives "GMT-3", making the local
        // hour 12 in both cases.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(12 - utcHour)))
        // The format is created after the zone change, so "today" below is the date in the shifted
        // zone.
        val format = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH)
        // 86,400,000 ms is exactly one day ahead.
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000)
        val adapter = ElleBexSlotAdapter(activity, listOf(DeliveryLimit(format.format(Date())),
            DeliveryLimit(format.format(tomorrow))), 12, "")
        val rv = show(adapter)
        // With the cut-off at 12 and the local hour 12, today's row is expected to be disabled,
        // while tomorrow's row is not affected.
        assertFalse(rv.row(0).slotLayout.isEnabled)
        assertTrue(rv.row(1).slotLayout.isEnabled)
        // Raising the cut-off to 13 puts the current hour before it, so today's row is expected to
        // become enabled after the next layout.
        adapter.updateSettings(13, "")
        assertTrue(rv.layOut().row(0).slotLayout.isEnabled)
    }
}
