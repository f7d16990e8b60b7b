package app.repository

import android.content.Context
import android.os.Looper
import network.ApiCall
import network.CacheRules
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.awaitOnMain

/** Base of the account and config repository tests: CacheRules' Retrofit pointed at a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
abstract class RepositoryServer {
    val server = MockWebServer()
    val context: Context get() = RuntimeEnvironment.getApplication()
    lateinit var request: RecordedRequest
    private val baseUrl = CacheRules.baseUrl

    @Before fun startServer() { server.start(); CacheRules.baseUrl = server.url("/").toString() }
    @After fun stopServer() { server.shutdown(); CacheRules.baseUrl = baseUrl }

    inline fun <reified T> api(): T = CacheRules.getRetrofit().create(T::class.java)

    /** The next request the server saw, as "METHOD path?query body". */
    fun seen(): String = server.takeRequest().also { request = it }.run { "$method $path ${body.readUtf8()}".trim() }

    /** Runs the call against the reply [body], checks the request the server saw and returns the result. */
    fun <T> ApiCall<T>.answer(body: String, seen: String): T {
        server.enqueue(MockResponse().setBody(body))
        return awaitOnMain().also { shadowOf(Looper.getMainLooper()).idle(); assertEquals(seen, seen()) }
    }
}
