package app.repository

import android.content.Context
import com.qualaro.model.AddonSettings
import network.ApiCall
import network.CacheRules
import network.MarketSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.awaitOnMain
import session.SessionInfo
import utils.LocaleUtils

/** The store's API as a MockWebServer; the settings the repositories read are put back after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class MockStoreTest {
    val server = MockWebServer()
    val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test object is built, before pointApiAtServer replaces it, so resetSettings
     * can put the earlier base URL back.
     */
    private val baseUrl = CacheRules.baseUrl

    @Before
    fun pointApiAtServer() {
        // Runs before every test body, so api() calls made inside a test build their Retrofit
        // against this server's URL.
        CacheRules.baseUrl = server.url("/").toString()
    }

    @After
    fun resetSettings() {
        server.shutdown()
        CacheRules.baseUrl = baseUrl
        // These are static settings that outlive a test, so they go back to their defaults before
        // the next test starts.
        AddonSettings.shopifyMarketsEnabled = false
        MarketSettings.code = ""
        LocaleUtils.selectedLanguage = "en"
        SessionInfo.sessionId = ""
    }

    inline fun <reified T> api(): T = CacheRules.getRetrofit().create(T::class.java)

    fun url(path: String) = server.url(path).toString()

    /** Runs the call against [reply]; returns its result and "METHOD path?query body" (decoded) as the server saw it. */
    fun <T> ApiCall<T>.against(reply: String): Pair<T, String> {
        server.enqueue(MockResponse().setBody(reply))
        // The call has finished before takeRequest, which blocks until the server has received a
        // request.
        val result = awaitOnMain()
        val seen = server.takeRequest()
        val url = seen.requestUrl!!
        return result to "${seen.method} ${url.encodedPath}${url.query?.let { "?$it" } ?: ""} ${seen.body.readUtf8()}".trim()
    }
}
