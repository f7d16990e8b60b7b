package app.repository

import android.content.Context
import factory.RepositoryFactory
import network.ApiCall
import network.CacheRules
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.awaitOnMain

/** The store's API on a MockWebServer, for the repository tests of home, catalogue, content and analytics. */
@RunWith(RobolectricTestRunner::class)
abstract class CatalogueApiServer {
    val server = MockWebServer()
    val context: Context get() = RuntimeEnvironment.getApplication()
    private val baseUrl = CacheRules.baseUrl

    @Before fun startServer() { server.start(); CacheRules.baseUrl = server.url("/").toString() }
    @After fun stopServer() { server.shutdown(); CacheRules.baseUrl = baseUrl }

    inline fun <reified T> api(): T = CacheRules.getRetrofit().create(T::class.java)

    /** The next request the server saw. */
    fun seen(): RecordedRequest = server.takeRequest()

    /** The next request the server saw, as "METHOD path body". */
    fun sent(): String = seen().run { "$method $path ${body.readUtf8()}" }

    /** Runs the call as a screen does, the server replying with body. */
    fun <T> ApiCall<T>.on(body: String): T { server.enqueue(MockResponse().setBody(body)); return awaitOnMain() }

    /** Runs the call against an empty reply and gives the path and query the server saw. */
    fun pathOf(call: ApiCall<*>): String? { call.on("{}"); return seen().path }

    /** Creates through the RepositoryFactory type, whatever form the companion's override takes. */
    fun <T> RepositoryFactory<T>.of(vararg args: Any?): T = create(*args)
}
