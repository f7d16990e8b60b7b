package app.imageloading

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/** For a target that is not a view: the job is cancelled when the lifecycle is destroyed. */
class BaseRequestDelegate(
    private val lifecycle: Lifecycle,
    private val job: Job,
) : RequestDelegate {
    /**
     * Never throws, so only the destroy callback below stops this request.
     */
    override fun assertActive() {}

    override fun start() {
        // Without this observer, onDestroy never runs.
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
