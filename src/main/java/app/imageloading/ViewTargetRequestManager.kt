/*
 * Keeps per-view state: the current lifecycle delegate, the disposable handed to callers, a
 * pending dispose job and a restarted flag. track issues or reuses disposables and isDisposed
 * tests them by identity. dispose clears the disposable at once and detaches the delegate on the
 * main thread. Attach restarts the stored delegate; detach disposes it but keeps it.
 */
package app.imageloading

import android.view.View
import androidx.annotation.MainThread
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.ImageUtils

class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {
    private var request: LifecycleRequestDelegate? = null
    private var disposable: ViewTargetDisposable? = null
    private var job: Job? = null
    private var restarted = false

    /** Returns the disposable for 'job', reusing the current one after a restart. */
    @Synchronized
    fun track(job: Deferred<ImageResult>): ViewTargetDisposable {
        val disposable = disposable

        // Reuse the current disposable if the request was restarted on the main thread.
        if (disposable != null && ImageUtils.isMainThread() && restarted) {
            restarted = false
            disposable.setJob(job)
            return disposable
        }

        // Cancel the pending dispose job.
        this.job?.cancel(null)
        this.job = null

        // Create a new disposable.
        val newDisposable = ViewTargetDisposable(view, job)
        this.disposable = newDisposable
        return newDisposable
    }

    @Synchronized
    fun isDisposed(disposable: ViewTargetDisposable): Boolean {
        // True once track replaced the disposable or dispose set it to null.
        return disposable != this.disposable
    }

    @MainThread
    fun setRequest(request: LifecycleRequestDelegate?) {
        this.request?.dispose()
        this.request = request
    }

    @Synchronized
    fun dispose() {
        job?.cancel(null)
        job =
            GlobalScope.launch(Dispatchers.Main.immediate) {
                setRequest(null)
            }
        disposable = null
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        val request = request ?: return

        restarted = true

        request.restart()
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        // The reference is kept, so a later attach can restart the same delegate.
        request?.dispose()
    }

}
