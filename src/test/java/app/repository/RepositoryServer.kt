package app.repository

import android.os.Looper
import network.ApiCall
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import testutil.awaitOnMain

/** Base of the account and config repository tests: checks each request as "METHOD path?query body". */
abstract class RepositoryServer : MockStoreTest() {
    /**
     * Holds the last request seen(), so headers can be checked after answer. Reading it before any
     * seen() call throws.
     */
    lateinit var request: RecordedRequest

    /** The next request the server saw, as "METHOD path?query body". */
    fun seen(): String = server.takeRequest().also { request = it }.run { "$method $path ${body.readUtf8()}".trim() }

    /** Runs the call against the reply [body], checks the request the server saw and returns the result. */
    fun <T> ApiCall<T>.answer(body: String, seen: String): T {
        server.enqueue(MockResponse().setBody(body))
        // The main looper is drained so callbacks posted there run before the request is checked.
        // seen() here resolves to the member function, because the String parameter cannot be
        // invoked.
        return awaitOnMain().also { shadowOf(Looper.getMainLooper()).idle(); assertEquals(seen, seen()) }
    }
}
