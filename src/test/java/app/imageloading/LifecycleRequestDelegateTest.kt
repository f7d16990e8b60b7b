/*
 * Checks, under Robolectric, how a request delegate ties an image request to its target view's
 * window attachment and to a lifecycle. A fake loader records every request it is handed, so a
 * restart shows up as the request appearing in enqueued. Each test attaches or detaches view from
 * a root placed in a real activity, then checks the job, the lifecycle's observer count and the
 * view's request manager.
 */
package app.imageloading

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.CancellationException
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import loader.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import target.ViewTarget
import util.ImageUtils

@RunWith(RobolectricTestRunner::class)
class LifecycleRequestDelegateTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Setting root as the content view puts it in the activity's window, so adding or removing
     * view fires real attach and detach events.
     */
    private val root = FrameLayout(activity).also { activity.setContentView(it) }
    private val view = View(activity)
    /**
     * Starts RESUMED so a started delegate can observe it and a later move to DESTROYED is a real
     * transition.
     */
    private val lifecycle = LifecycleRegistry(activity).apply { currentState = Lifecycle.State.RESUMED }
    private val enqueued = mutableListOf<ImageRequest>()
    private val loader = object : ImageLoader {
        override fun enqueue(request: ImageRequest) {
            enqueued += request
        }
    }
    private val factory = ImageRequestFactory(loader, { true }, null)
    private val request = ImageRequest(activity, lifecycle, object : ViewTarget<View> {
        override fun getView() = view
    })

    /**
     * Creates the delegate for job, starts it at once and returns it.
     */
    private fun start(job: Job) = factory.createRequestDelegate(request, job).also { it.start() }

    @Test
    fun detachDisposesReattachRestartsAndLifecycleDestroyDisposes() {
        root.addView(view)
        val job = Job()
        start(job)
        // One observer means the started delegate registered itself on the lifecycle.
        assertEquals(1, lifecycle.observerCount)
        // Detaching cancels the job and unregisters the observer but enqueues nothing yet; the
        // request goes back to the loader only when the view reattaches.
        root.removeView(view)
        assertTrue(job.isCancelled)
        assertEquals(0, lifecycle.observerCount)
        assertTrue(enqueued.isEmpty())
        root.addView(view)
        assertEquals(listOf(request), enqueued)

        val restarted = Job()
        start(restarted)
        // A fresh job is needed because the first is already cancelled; destroying the lifecycle
        // must cancel it and remove the observer with no detach involved.
        lifecycle.currentState = Lifecycle.State.DESTROYED
        assertTrue(restarted.isCancelled)
        assertEquals(0, lifecycle.observerCount)
    }

    @Test
    fun assertActiveOnADetachedViewCancelsAndRestartsOnAttach() {
        val delegate = factory.createRequestDelegate(request, Job())
        // The view was never attached, so the check fails with a cancellation instead of letting
        // the request go on.
        assertThrows(CancellationException::class.java) { delegate.assertActive() }
        assertTrue(enqueued.isEmpty())
        root.addView(view)
        // Attaching afterwards re-enqueues the request, and from then on assertActive passes.
        assertEquals(listOf(request), enqueued)
        delegate.assertActive()
    }

    @Test
    fun trackReusesTheDisposableOnlyForARestartOnTheMainThread() {
        root.addView(view)
        val manager = ImageUtils.requestManager(view)
        val first = manager.track(CompletableDeferred())
        val second = manager.track(CompletableDeferred())
        assertNotSame(first, second)
        // Tracking a second deferred disposes the disposable handed out for the first.
        assertTrue(manager.isDisposed(first))
        assertFalse(manager.isDisposed(second))

        // Start, detach and reattach make the following track calls part of a restart.
        start(Job())
        root.removeView(view)
        root.addView(view)
        var offMain: ViewTargetDisposable? = null
        // Tracked on a background thread, the restart gets a new disposable rather than second;
        // join makes the value written there visible to the test thread.
        thread { offMain = manager.track(CompletableDeferred()) }.join()
        assertNotSame(second, offMain)
        // The next track on the main thread hands back that same disposable, and one more after it
        // gets a new one.
        assertSame(offMain, manager.track(CompletableDeferred()))
        val next = manager.track(CompletableDeferred())
        assertNotSame(offMain, next)
        // dispose marks the disposable currently tracked as disposed.
        manager.dispose()
        assertTrue(manager.isDisposed(next))
    }
}
