/*
 * Tests callKlaviyoApi against a MockWebServer. setUp points CacheRules.baseUrl and
 * AddonSettings.klaviyoUrl at the server and sets the cookie. tearDown restores these values and
 * clears the email, because they are process-wide and would otherwise leak into other tests.
 */
package app.analytics.klaviyo

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.CacheRules
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class KlaviyoTest {
    private val server = MockWebServer()
    /**
     * This is read when the test instance is built, before setUp changes it, so tearDown can put
     * the real value back.
     */
    private val oldBaseUrl = CacheRules.baseUrl

    @Before
    fun setUp() {
        server.start()
        CacheRules.baseUrl = server.url("/").toString()
        AddonSettings.klaviyoUrl = server.url("/api/track").toString()
        AppConstants.KLAVIYO_COOKIE = "kl=1"
    }

    @After
    fun tearDown() {
        server.shutdown()
        CacheRules.baseUrl = oldBaseUrl
        AddonSettings.klaviyoUrl = ""
        AppConstants.KLAVIYO_COOKIE = ""
        KlaviyoAnalytics.userEmail = ""
    }

    @Test
    fun callKlaviyoApiPostsOnlyForAKnownEmail() {
        server.enqueue(MockResponse())
        KlaviyoAnalytics.userEmail = "ann@example.com"
        runBlocking { callKlaviyoApi("{\"event\":\"Viewed\"}") }
        val request = server.takeRequest()
        assertEquals("POST /api/track", "${request.method} ${request.path}")
        assertEquals("kl=1", request.getHeader("Cookie"))
        // The JSON is sent form-encoded under the key "data", so its braces, quotes and colon
        // arrive percent-escaped.
        assertEquals("data=%7B%22event%22%3A%22Viewed%22%7D", request.body.readUtf8())

        // An email of only spaces counts as unknown, so the request count is expected to stay at
        // the one request above.
        KlaviyoAnalytics.userEmail = "  "
        runBlocking { callKlaviyoApi("{}") }
        assertEquals(1, server.requestCount)
    }

    @Test
    fun exceptionHandlerLogsTheFailedCall() {
        // The connection drops before any response is sent, so the call fails with an IOException.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        KlaviyoAnalytics.userEmail = "ann@example.com"
        runBlocking {
            // join waits until the launched coroutine and its handler have finished, so the log
            // exists before the assertions read ShadowLog.
            CoroutineScope(KlaviyoExceptionHandler(CoroutineExceptionHandler)).launch { callKlaviyoApi("{}") }.join()
        }
        val log = ShadowLog.getLogsForTag("klaviyo").single().msg
        assertTrue(log, log.startsWith("ERROR_TRACKER apiCall "))
        // The JSON in the log writes each slash as "\/", so the expected URL is escaped the same
        // way.
        assertTrue(log, log.contains("\"url\":\"${AddonSettings.klaviyoUrl.replace("/", "\\/")}\""))
        assertTrue(log, log.contains("\"isError\":true") && log.contains("IOException"))
    }
}
