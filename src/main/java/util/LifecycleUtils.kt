package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

object LifecycleUtils {
    /** Adds the observer afresh: removed first, so it is never added twice and is brought to the current state again. */
    fun observe(lifecycle: Lifecycle, observer: LifecycleObserver) {
        // Removing an observer that was never added does nothing, so a first call works too.
        lifecycle.removeObserver(observer)
        lifecycle.addObserver(observer)
    }
}
