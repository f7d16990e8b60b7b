/*
 * Checks how the progress loader colours and shows its indicator and label. For an empty or white
 * primary colour, updateLoader uses the buy-button colour, a dark primary is kept, and both views
 * are shown or hidden together. setLoaderVisible changes only the indicator. The primary colour is
 * shared state, so it is set back to white after each test.
 */
package com.qualaro.robin.kotlin.customWidget.progressloader

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.qualaro.model.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetProgressLoaderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Set as the activity's content so its child views are attached and can be looked up below.
     */
    private val loader = WidgetProgressLoader(activity, Robolectric.buildAttributeSet().build())
        .also { activity.setContentView(it) }
    private val indicator = loader.findViewById<CircularProgressIndicator>(R.id.progressIndicator)!!
    private val label = loader.findViewById<TextView>(R.id.tvLoader)!!

    @After
    fun reset() {
        AppConstants.PRIMARY_COLOR = "#FFFFFF"
    }

    @Test
    fun lightOrInvalidPrimaryTakesTheBuyButtonColourAndIndicatorAndLabelGoTogether() {
        val buy = Color.parseColor(AppConstants.BUY_BUTTON_COLOR)
        // An empty and a white primary colour take the same fallback path.
        for (primary in listOf("", "#FFFFFF")) {
            AppConstants.PRIMARY_COLOR = primary
            loader.updateLoader(true)
            // indicatorColor is an array of colours; only its first entry is checked.
            assertEquals(buy, indicator.indicatorColor[0])
            assertEquals(buy, label.currentTextColor)
        }
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(View.VISIBLE, label.visibility)

        // Hiding treats the two views differently: the label becomes GONE, while the indicator is
        // only INVISIBLE and keeps its space.
        loader.updateLoader(false)
        assertEquals(View.GONE, label.visibility)
        assertEquals(View.INVISIBLE, indicator.visibility)
    }

    @Test
    fun darkPrimaryKeepsThePrimaryColour() {
        AppConstants.PRIMARY_COLOR = "#212121"
        loader.updateLoader(true)
        assertEquals(Color.parseColor("#212121"), indicator.indicatorColor[0])
        assertEquals(Color.parseColor("#212121"), label.currentTextColor)
    }

    @Test
    fun setLoaderVisibleTogglesOnlyTheIndicator() {
        // updateLoader(false) hides the label first, so the checks below show that
        // setLoaderVisible never shows it.
        loader.updateLoader(false)
        loader.setLoaderVisible(true)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(View.GONE, label.visibility)
        loader.setLoaderVisible(false)
        assertEquals(View.INVISIBLE, indicator.visibility)
        assertEquals(View.GONE, label.visibility)
    }
}
