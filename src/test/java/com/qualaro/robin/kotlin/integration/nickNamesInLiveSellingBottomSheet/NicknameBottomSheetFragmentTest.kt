/*
 * Shows the nickname bottom sheet in a Robolectric activity and checks its texts and that it
 * prefills a stored nickname. Save stores a non-blank name and completes, a blank name shows a
 * toast and keeps the sheet open, and Skip completes without storing anything. A sheet restored
 * after the activity is recreated still shows, but its Skip does not reach this test's callback.
 */
package com.qualaro.robin.kotlin.integration.nickNamesInLiveSellingBottomSheet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import callbacks.NameInterface
import debug.DebugLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NicknameBottomSheetFragmentTest {
    /**
     * Counts onComplete calls from the sheet's callback.
     */
    private var completed = 0

    private fun showSheet(
        activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    ): NicknameBottomSheetFragment {
        val sheet = NicknameBottomSheetFragment(object : NameInterface {
            override fun onComplete() { completed++ }
        })
        sheet.show(activity.supportFragmentManager, "nickname")
        // show commits the fragment asynchronously, so the main looper is idled before the binding
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun bindsTextsPrefillsAndSavesTheName() {
        // The value stored under NICK NAME is what the sheet prefills the field with.
        DebugLog.save("NICK NAME", "Sam")
        val b = showSheet().binding
        assertEquals("What should we call you?", b.tvTitle.text.toString())
        assertEquals("Enter your nickname", b.etNickName.hint.toString())
        assertEquals("This name is shown in the live chat.", b.tvAlternativeName.text.toString())
        assertEquals("Save and continue", b.btnSave.text.toString())
        assertEquals("Skip", b.tvSkip.text.toString())
        assertEquals("Sam", b.etNickName.text.toString())

        b.etNickName.setText("Robin")
        b.btnSave.performClick()
        assertEquals("Robin", DebugLog.load("NICK NAME", ""))
        assertEquals(1, completed)
    }

    @Test
    fun blankNameShowsTheHintAndSkipStoresNothing() {
        val sheet = showSheet()
        // A name of only spaces counts as blank.
        sheet.binding.etNickName.setText("   ")
        sheet.binding.btnSave.performClick()
        assertEquals("Enter your nickname", ShadowToast.getTextOfLatestToast())
        assertEquals(0, completed)
        // A rejected save leaves the dialog open.
        assertTrue(sheet.dialog!!.isShowing)

        sheet.binding.tvSkip.performClick()
        assertEquals(1, completed)
        // Skip completes but leaves the name unstored, so the load falls back to the default.
        assertEquals("", DebugLog.load("NICK NAME", ""))
    }

    @Test
    fun theShowingSheetIsReCreatedAfterRotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        showSheet(controller.get())
        // recreate destroys and rebuilds the activity, and the fragment manager restores the sheet
        // under its tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("nickname") as NicknameBottomSheetFragment
        assertTrue(restored.dialog!!.isShowing)
        assertEquals("What should we call you?", restored.binding.tvTitle.text.toString())
        restored.binding.tvSkip.performClick()
        // The restored sheet is a new instance without the listener passed in showSheet, so
        // skipping leaves the count at zero.
        assertEquals(0, completed)
    }
}
