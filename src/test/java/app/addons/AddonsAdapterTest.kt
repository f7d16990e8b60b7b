/*
 * Robolectric tests of AddonsAdapter that place a RecyclerView in a real activity, lay it out so
 * its holders are bound, and read back the views of title, simple-list and HTML addons. Each test
 * also rebinds an existing holder to another position, so it checks that a reused holder is reset
 * rather than keeping the previous addon's state. AddonSettings and LocaleUtils are process-wide
 * objects, so the tests set them before building the list and reset them afterwards.
 */
package app.addons

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualaro.model.AddonSettings
import models.AddonItem
import models.DataItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.LocaleUtils
import utils.SessionInfo

@RunWith(RobolectricTestRunner::class)
class AddonsAdapterTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Without this reset, one test's translations or multi-language flag would still be set in the
     * next test.
     */
    @After
    fun reset() {
        AddonSettings.multiLanguageEnabled = false
        LocaleUtils.translations = JSONObject()
    }

    /**
     * A RecyclerView creates and binds holders only during a layout pass, so measuring and laying
     * out at a fixed 1080 by 5000 size is needed before holder() can find them; a missing holder
     * would make its cast fail.
     */
    private fun show(vararg addons: AddonItem): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = AddonsAdapter(activity, addons.toList(), activity)
        activity.setContentView(rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        return rv
    }

    private fun RecyclerView.holder(i: Int) = findViewHolderForAdapterPosition(i) as AddonsAdapter.AddonViewHolder

    /**
     * Every title made here is red (#FF0000), size 18, with padding 8; the first test reads these
     * values back.
     */
    private fun titled(show: Boolean, name: String = "", key: String? = null) =
        AddonItem(title = AddonItem.Title(show, name, key, "#FF0000", 18), config = AddonItem.Config(padding = 8))

    @Test
    fun showsTitlesCleanedOrTranslatedAndHidesOthersEvenAfterRecycling() {
        LocaleUtils.translations = JSONObject().put("sale", "Angebot")
        // The test expects the first name to lose its tags, line break and outer spaces ("
        // <b>Big</b>\nsale " becomes "Bigsale"), the second to show its key's translation instead
        // of its name, and the third to be hidden.
        val rv = show(titled(true, " <b>Big</b>\nsale "), titled(true, "Sale", "sale"), titled(false))
        val first = rv.holder(0).tvTitle
        assertEquals("Bigsale", first.text.toString())
        assertEquals(Color.RED, first.currentTextColor)
        // The size 18 is expected in sp, so it is converted with the activity's display metrics
        // before being compared with textSize, which is in pixels.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, activity.resources.displayMetrics),
            first.textSize)
        val margins = rv.holder(0).aboutListLayout.layoutParams as FrameLayout.LayoutParams
        // The config padding of 8 is expected as a dp top margin on aboutListLayout.
        assertEquals(SessionInfo.toPx(8), margins.topMargin)
        assertEquals("Angebot", rv.holder(1).tvTitle.text.toString())
        val hidden = rv.holder(2)
        assertEquals(View.GONE, hidden.tvTitle.visibility)
        // The hidden holder is rebound to the first addon, so its title must become visible again
        // and take the new text.
        rv.adapter!!.onBindViewHolder(hidden, 0)
        assertEquals(View.VISIBLE, hidden.tvTitle.visibility)
        assertEquals("Bigsale", hidden.tvTitle.text.toString())
    }

    @Test
    fun simpleListShowsStyledRowsWithoutALastDividerAndATapOpensTheLink() {
        LocaleUtils.translations = JSONObject().put("returns", "Retouren")
        // The first row has a link and an icon URL, the second only a translation key, and the
        // third an empty image URL.
        val rows = listOf(DataItem("Shipping", "https://example.com/ship", "url", imageUrl = "file:///icon.png"),
            DataItem("Returns", translate_key = "returns"), DataItem("Contact", imageUrl = ""))
        val config = AddonItem.Config(fontSize = 14, textColor = "#00FF00", textPadding = 4, showArrow = true,
            showDivider = true)
        val rv = show(AddonItem(type = "simpleList", title = AddonItem.Title(false), config = config, data = rows),
            AddonItem(title = AddonItem.Title(false)))
        val list = rv.holder(0).dataAdapter
        assertEquals(View.VISIBLE, list.visibility)
        val h = (0..2).map { list.findViewHolderForAdapterPosition(it) as DataItemAdapter.DataItemViewHolder }
        assertEquals(listOf("Shipping", "Retouren", "Contact"), h.map { it.titleView.text.toString() })
        // Only the first row has a non-empty imageUrl, so only its icon is expected to show.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), h.map { it.icon.visibility })
        // Dividers are on because of showDivider, except on the last row.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), h.map { it.dividerLayout.divider.visibility })
        assertEquals(View.VISIBLE, h[0].arrow.visibility)
        assertEquals(Color.GREEN, h[1].titleView.currentTextColor)
        assertEquals(SessionInfo.toPx(4), h[1].titleView.paddingTop)
        h[0].titleView.performClick()
        // Robolectric records the started intent instead of launching it, so the link from the
        // tapped row can be read here.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/ship", intent.dataString)
        rv.adapter!!.onBindViewHolder(rv.holder(0), 1) // reused for an addon that is not a list
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun loadsTranslatedHtmlOnlyForShownAddonsWithContent() {
        // With multi-language on, the {{greet}} placeholder is expected to be replaced with its
        // translation.
        AddonSettings.multiLanguageEnabled = true
        LocaleUtils.translations = JSONObject().put("greet", "Hallo")
        val html = AddonItem.Config(content = "<p>{{greet}}</p>", finalHtml = "<style></style>")
        val rv = show(AddonItem(show = true, title = AddonItem.Title(false), config = html),
            AddonItem(show = true, title = AddonItem.Title(false), config = AddonItem.Config(content = "")))
        val web = rv.holder(0).htmlContent
        assertEquals(View.VISIBLE, web.visibility)
        val loaded = shadowOf(web).lastLoadDataWithBaseURL
        // The expected data is a viewport meta tag, then finalHtml, then the translated content,
        // in that order.
        assertEquals("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> " +
            "<style></style><p>Hallo</p>", loaded.data)
        assertEquals("text/html", loaded.mimeType)
        // The second addon has empty content, so its web view is expected to stay hidden even
        // though the addon is shown.
        assertEquals(View.GONE, rv.holder(1).htmlContent.visibility)
        rv.adapter!!.onBindViewHolder(rv.holder(0), 1) // reused for the addon without HTML
        assertEquals(View.GONE, web.visibility)
    }
}
