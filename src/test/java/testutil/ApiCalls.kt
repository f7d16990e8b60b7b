package testutil

import android.os.Looper
import network.ApiCall
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until done() holds or the time is up. */
fun pumpMainUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        // Runs the tasks queued on the main looper, where the call's callbacks are posted.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Starts the call as a screen does and idles the main looper until it hands back its result. */
fun <T> ApiCall<T>.awaitOnMain(timeoutMs: Long = 10_000): T {
    var outcome: Result<T>? = null
    start({ outcome = Result.success(it) }, { outcome = Result.failure(it) })
    pumpMainUntil(timeoutMs) { outcome != null }
    // A timeout raises its own error. Otherwise a failure rethrows the call's exception.
    return (outcome ?: error("no result in $timeoutMs ms")).getOrThrow()
}
