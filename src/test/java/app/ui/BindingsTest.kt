/*
 * Inflates view bindings in a Robolectric activity. It checks that each field is a view its root
 * finds by that view's id, that ids within a layout are distinct, and that attaching to a parent,
 * root aliases and included layouts behave. The last test removes a required view and expects bind
 * to fail with a message naming the missing id.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater get() = activity.layoutInflater

    /** Each view is the one its root finds under the view's own id, and no two share an id. */
    private fun assertReaches(root: View, vararg views: View) {
        // findViewById returns the first match it meets in the tree, so assertSame fails if
        // another view reached earlier shares the id.
        views.forEach { assertSame(it, root.findViewById<View>(it.id)) }
        // Distinct ids make the set as large as the list; eight views with one id repeated give a
        // set of seven and fail.
        assertEquals(views.size, views.map { it.id }.toSet().size)
    }

    @Test
    fun preLandingAttachesToItsParentAndReachesEveryView() {
        val parent = FrameLayout(activity)
        // With attachToParent true, the inflated root becomes the parent's first child.
        val b = PreLandingBinding.inflate(inflater, parent, true)
        assertSame(b.root, parent.getChildAt(0))
        // The layout's root is itself the view bound as contentLayout.
        assertSame(b.root, b.contentLayout)
        assertReaches(b.root, b.horizontalButtonLayout, b.logoImage, b.loginLayout, b.registerLayout,
            b.promotionWebView, b.loginText, b.registerText, b.skipText)
    }

    @Test
    fun optionItemReachesEveryView() {
        val b = OptionItemBinding.inflate(inflater, FrameLayout(activity), false)
        assertSame(b.root, b.contentLayout)
        assertReaches(b.root, b.optionName, b.optionPrice, b.optionQuantity)
    }

    @Test
    fun analyticsPagerBindsItsFourIncludedLayouts() {
        // Inflated with no parent; each of the four included layouts arrives as a nested binding
        // whose root is checked.
        val b = AnalyticsPagerBinding.inflate(inflater, null, false)
        assertReaches(b.root, b.eventAnalytics.root, b.funnelAnalytics.root, b.productAnalytics.root,
            b.pushNotificationAnalytics.root)
        assertEquals(R.id.layoutPushNotificationAnalytics, b.pushNotificationAnalytics.root.id)
    }

    @Test
    fun myAddressItemReachesEveryView() {
        val b = MyAddressItemBinding.inflate(inflater, null, false)
        assertReaches(b.root, b.checkImage, b.deleteImage, b.editImage, b.defaultAddressImage, b.addressLayout,
            b.companyText, b.defaultAddressText, b.cityText, b.countryText, b.firstNameText, b.addressOneText,
            b.phoneText, b.pinCodeText, b.stateText, b.addressTwoText, b.addressView)
    }

    @Test
    fun passcodeSheetReachesEveryView() {
        // This inflate overload takes only the inflater, with no parent.
        val b = PasscodeBottomSheetBinding.inflate(inflater)
        assertReaches(b.root, b.appidHeading, b.appidText1, b.appidText2, b.appidText3, b.appidText4,
            b.appidText5, b.appidLayout, b.passwordHeading, b.passwordText1, b.passwordText2, b.passwordText3,
            b.passwordText4, b.passwordLayout, b.submitText, b.previewSearchLayout)
    }

    @Test
    fun aLayoutWithoutARequiredViewFailsNamingIt() {
        val root = inflater.inflate(R.layout.blynk_live_video_option_list_item, null) as ViewGroup
        // Removing tvOptionPrice leaves a layout without a view OptionItemBinding requires.
        root.removeView(root.findViewById(R.id.tvOptionPrice))
        val e = assertThrows(NullPointerException::class.java) { OptionItemBinding.bind(root) }
        // The message names the missing view by its resource name, package:id/name.
        assertEquals("Missing required view with ID: app:id/tvOptionPrice", e.message)
    }
}
