package app.imageloading

import android.view.View
import kotlinx.coroutines.Deferred

/** The handle of a request into a view; the view's ViewTargetRequestManager tells whether it is disposed. */
class ViewTargetDisposable(
    private val view: View,
    private var job: Deferred<ImageResult>,
) {
    /**
     * Replaces the held job; the handle keeps the same view.
     */
    fun setJob(job: Deferred<ImageResult>) {
        this.job = job
    }
}
