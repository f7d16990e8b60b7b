package app.imageloading

import androidx.lifecycle.DefaultLifecycleObserver

/** Ties a running request to a lifecycle. */
interface RequestDelegate : DefaultLifecycleObserver {
    /** Throws a CancellationException when the request may not go on. */
    fun assertActive()

    /** Registers the delegate when the request starts. */
    fun start()
}
