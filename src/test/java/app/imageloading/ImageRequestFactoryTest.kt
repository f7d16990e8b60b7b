/*
 * Tests ImageRequestFactory's decisions: the bitmap config, scale and RGB_565 permission it puts
 * into options, the network cache policy while offline, the drawable for an error result, the kind
 * of request delegate, and the Parameters getters. The fake loader only records enqueued requests,
 * so nothing is decoded. The online state is read through a lambda, so a test can change it after
 * the factory has been built.
 */
package app.imageloading

import android.graphics.Bitmap.Config.ALPHA_8
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Bitmap.Config.HARDWARE
import android.graphics.Bitmap.Config.RGB_565
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import coil.request.NullRequestDataException
import java.io.IOException
import kotlinx.coroutines.Job
import loader.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sizing.Dimension.Pixels
import sizing.Dimension.Undefined
import sizing.Scale
import sizing.Size
import target.ViewTarget

@RunWith(RobolectricTestRunner::class)
class ImageRequestFactoryTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val lifecycle = activity.lifecycle
    private val enqueued = mutableListOf<ImageRequest>()
    private var online = true
    private val loader = object : ImageLoader {
        override fun enqueue(request: ImageRequest) {
            enqueued += request
        }
    }
    /**
     * The lambda reads the online field on every call, so setting online to false later changes
     * what the factory sees from then on.
     */
    private val factory = ImageRequestFactory(loader, { online }, null)
    /**
     * Both sides are known and small, so by themselves they never rule out any config.
     */
    private val known = Size(Pixels(100), Pixels(80))

    private fun target(view: View) = object : ViewTarget<View> {
        override fun getView() = view
    }

    @Test
    fun hardwareConfigOnlyWhenRequestTransformationsViewAndSizeAllowIt() {
        // Starts from a request that allows hardware with no transformations, and each call
        // changes a single input to see whether HARDWARE survives.
        fun config(target: Any? = null, allow: Boolean = true, transformations: List<Any> = emptyList(), size: Size = known) =
            factory.createOptions(ImageRequest(activity, lifecycle, target, HARDWARE, null, transformations, allow), size).config
        assertEquals(HARDWARE, config())
        assertEquals(HARDWARE, config(target(View(activity))))
        val software = object : View(activity) {
            override fun isHardwareAccelerated() = false
        }
        // A detached view is expected not to be checked for hardware acceleration; only after
        // setContentView attaches it does the config fall back to ARGB_8888.
        assertEquals(HARDWARE, config(target(software)))
        activity.setContentView(software)
        assertEquals(ARGB_8888, config(target(software)))
        assertEquals(ARGB_8888, config(allow = false))
        // Any transformation is expected to force ARGB_8888.
        assertEquals(ARGB_8888, config(transformations = listOf("blur")))
        // A side of 5000 pixels is above the 4096 MAX_SIDE in HardwareBitmapCheckers; the
        // Undefined height is not counted against the size, yet hardware is expected to be
        // refused.
        assertEquals(ARGB_8888, config(size = Size(Pixels(5000), Undefined)))
    }

    @Test
    fun scaleNeedsBothSidesAndRgb565OnlyUntransformedAndNotAlpha8() {
        val fill = ImageRequest(activity, lifecycle, bitmapConfig = RGB_565, allowRgb565 = true, scale = Scale.FILL)
        val options = factory.createOptions(fill, known)
        assertEquals(Scale.FILL, options.scale)
        assertEquals(RGB_565, options.config)
        assertTrue(options.allowRgb565)
        // FILL is expected to be kept only when both sides are known; an Undefined height turns it
        // into FIT.
        assertEquals(Scale.FIT, factory.createOptions(fill, Size(Pixels(100), Undefined)).scale)
        // With a transformation, RGB_565 is expected to become ARGB_8888 and allowRgb565 to be
        // cleared.
        val transformed = ImageRequest(activity, lifecycle, bitmapConfig = RGB_565, transformations = listOf("blur"), allowRgb565 = true)
        factory.createOptions(transformed, known).let {
            assertEquals(ARGB_8888, it.config)
            assertFalse(it.allowRgb565)
        }
        // Requesting ALPHA_8 is expected to turn allowRgb565 off even though the request allows
        // it.
        assertFalse(factory.createOptions(ImageRequest(activity, lifecycle, bitmapConfig = ALPHA_8, allowRgb565 = true), known).allowRgb565)
    }

    @Test
    fun normalizeOptionsTurnsNetworkReadsOffWhileOfflineElseKeepsTheInstance() {
        val options = factory.createOptions(ImageRequest(activity, lifecycle, bitmapConfig = HARDWARE), known)
        // While online, the same instance is expected back rather than a copy.
        assertSame(options, factory.normalizeOptions(options))
        online = false
        val offline = factory.normalizeOptions(options)
        // Offline, the expected result is a copy whose only difference is that networkCachePolicy
        // is DISABLED; options that are already disabled come back as the same instance.
        assertEquals(options.copy(networkCachePolicy = CachePolicy.DISABLED), offline)
        assertSame(offline, factory.normalizeOptions(offline))
    }

    @Test
    fun errorResultShowsTheFallbackForMissingDataElseTheError() {
        val error = ColorDrawable(1)
        val fallback = ColorDrawable(2)
        val both = ImageRequest(activity, lifecycle, error = error, fallback = fallback)
        // For a NullRequestDataException the fallback drawable wins when it is set, and the error
        // drawable is used otherwise.
        assertSame(fallback, factory.createErrorResult(both, NullRequestDataException()).drawable)
        val onlyError = ImageRequest(activity, lifecycle, error = error)
        assertSame(error, factory.createErrorResult(onlyError, NullRequestDataException()).drawable)
        val failure = IOException()
        // Any other failure is expected to give the error drawable, keeping the same request and
        // throwable in the result.
        factory.createErrorResult(both, failure).let {
            assertSame(error, it.drawable)
            assertSame(both, it.request)
            assertSame(failure, it.throwable)
        }
    }

    @Test
    fun viewTargetsGetALifecycleDelegateOtherTargetsABaseOne() {
        // Each delegate gets a new Job; only a ViewTarget is expected to produce a
        // LifecycleRequestDelegate.
        val forView = factory.createRequestDelegate(ImageRequest(activity, lifecycle, target(View(activity))), Job())
        assertTrue(forView is LifecycleRequestDelegate)
        assertTrue(factory.createRequestDelegate(ImageRequest(activity, lifecycle, "url target"), Job()) is BaseRequestDelegate)
    }

    @Test
    fun parametersGiveCssAndVideoFrameOrNull() {
        // The frame time is in microseconds, so 1,500,000 is 1.5 seconds.
        val set = Parameters(mapOf("coil#css" to "path { fill: red }", "coil#video_frame_micros" to 1_500_000L, "coil#video_frame_option" to 2))
        assertEquals("path { fill: red }", set.getCss())
        assertEquals(1_500_000L, set.getVideoFrameMicros())
        assertEquals(2, set.getVideoFrameOption())
        val none = Parameters(emptyMap())
        // When a key is missing, each of the three getters is expected to return null.
        assertEquals(listOf(null, null, null), listOf(none.getCss(), none.getVideoFrameMicros(), none.getVideoFrameOption()))
    }
}
