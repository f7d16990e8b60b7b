package testutil

import android.os.Looper
import network.ApiCall
import org.robolectric.Shadows.shadowOf

/** Starts the call as a screen does and idles the main looper until it hands back its result. */
fun <T> ApiCall<T>.awaitOnMain(timeoutMs: Long = 10_000): T {
    var outcome: Result<T>? = null
    start({ outcome = Result.success(it) }, { outcome = Result.failure(it) })
    val deadline = System.currentTimeMillis() + timeoutMs
    while (outcome == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return (outcome ?: error("no result in $timeoutMs ms")).getOrThrow()
}
