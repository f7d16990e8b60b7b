/*
 * Binds a request whose target is a view to a Lifecycle and to that view's request manager. start
 * registers the delegate, and the target if it observes lifecycles, then makes it the manager's
 * current request, which disposes the previous one. dispose cancels the job and removes both
 * observers; restart enqueues the same request again.
 */
package app.imageloading

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import loader.ImageLoader
import target.ViewTarget
import util.ImageUtils
import util.LifecycleUtils

class LifecycleRequestDelegate(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private val target: ViewTarget<*>,
    private val lifecycle: Lifecycle,
    private val job: Job,
) : RequestDelegate {
    override fun assertActive() {
        // A detached view still makes this the manager's current request, so the manager's attach
        // callback can restart it, before the cancellation stops this run.
        if (!target.getView().isAttachedToWindow) {
            ImageUtils.requestManager(target.getView()).setRequest(this)
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    fun dispose() {
        job.cancel(null)
        if (target is LifecycleObserver) {
            lifecycle.removeObserver(target)
        }
        lifecycle.removeObserver(this)
    }

    @MainThread
    fun restart() {
        imageLoader.enqueue(request)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Goes through the manager, whose dispose ends with setRequest(null) and so calls dispose
        // here.
        ImageUtils.requestManager(target.getView()).dispose()
    }

    override fun start() {
        lifecycle.addObserver(this)
        if (target is LifecycleObserver) {
            LifecycleUtils.observe(lifecycle, target)
        }
        ImageUtils.requestManager(target.getView()).setRequest(this)
    }
}
