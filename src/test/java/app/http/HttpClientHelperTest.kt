/*
 * Tests HttpClientHelper's getJson, postJson and putJsonWithHeaders against a MockWebServer. They
 * cover the signing and session headers, the Cache-Control header, the responseTime and
 * x-request-id fields added to results, which redirects are followed, and the empty JSON object
 * returned on failure. The signing key, the caching settings and the default SSL socket factory
 * are process-wide, so setUp and tearDown set and restore them around every test.
 */
package app.http

import auth.RequestSigner
import com.qualaro.model.AddonSettings
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HttpClientHelperTest {
    private val server = MockWebServer()
    /**
     * This is the shared android client-caching settings object; tests change it in place and
     * tearDown turns it off again.
     */
    private val caching = AddonSettings.newAddonObject.clientCaching.android
    /**
     * useHttps replaces the JVM-wide default factory, so the original is saved here for tearDown.
     */
    private val defaultSslFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun setUp() {
        RequestSigner.signingKey = "test-key"
    }

    @After
    fun tearDown() {
        server.shutdown()
        RequestSigner.signingKey = ""
        caching.enabled = false
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSslFactory)
    }

    /** Serves HTTPS with a certificate that HttpsURLConnection is made to trust. */
    private fun useHttps() {
        // The certificate names the server's host, so hostname checks pass; the same certificate
        // is presented by the server and trusted by the client.
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(server.hostName).build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
        )
    }

    @Test
    fun getSendsSignedSessionHeadersAndAddsTimeAndRequestId() {
        caching.enabled = true
        caching.cacheInSeconds = 600
        // The body is delayed by 300 ms; responseTime below must be at least 300, so the timing
        // has to include reading the body.
        server.enqueue(MockResponse().setBody("""{"name":"shirt"}""").addHeader("x-request-id", "r-1")
            .setBodyDelay(300, MILLISECONDS))
        server.enqueue(MockResponse().setBody("""{"status":"failure"}"""))

        // The space in the path is expected to go out encoded as %20.
        val result = HttpClientHelper.getJson(server.url("/products/a b").toString())
        val request = server.takeRequest()
        assertEquals("/products/a%20b", request.path)
        assertTrue(request.getHeader("Authorization")!!.startsWith("HMAC-SHA256 "))
        assertEquals("ANDROID", request.getHeader("X-OS-PLATFORM"))
        // The max-age value comes from cacheInSeconds while caching is enabled.
        assertEquals("max-age=600", request.getHeader("Cache-Control"))
        assertEquals("shirt", result.getString("name"))
        // The x-request-id response header is expected to be copied into the returned JSON.
        assertEquals("r-1", result.getString("x-request-id"))
        assertTrue(result.getLong("responseTime") >= 300) // timed until the body has been read

        // per-shopper data is never cached; a "failure" status is returned and reported
        val failure = HttpClientHelper.getJson(server.url("/cart").toString())
        // Caching is still enabled here, yet the request for /cart is expected to carry no
        // Cache-Control header.
        assertNull(server.takeRequest().getHeader("Cache-Control"))
        assertEquals("failure", failure.getString("status"))
        // The failure is expected to be reported under the "Metrics" log tag, with the path in the
        // message.
        assertTrue(ShadowLog.getLogsForTag("Metrics").any { it.msg.contains("/cart") })
    }

    @Test
    fun getFollowsOnlySameHostRedirectsAndGivesEmptyOnFailures() {
        // Responses are served in order: a same-host 302 to /moved, its JSON, a 301 to another
        // host, and then a 500 with a valid JSON body.
        server.enqueue(MockResponse().setResponseCode(302).addHeader("Location", "/moved"))
        server.enqueue(MockResponse().setBody("""{"ok":true}"""))
        server.enqueue(MockResponse().setResponseCode(301).addHeader("Location", "http://elsewhere.invalid/x"))
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"ok":true}"""))

        assertTrue(HttpClientHelper.getJson(server.url("/start").toString()).getBoolean("ok"))
        // Discards the /start request so that the next takeRequest returns the redirected one.
        server.takeRequest()
        assertEquals("/moved", server.takeRequest().path)
        // The off-host 301 is not followed, and the 500 gives an empty object despite its valid
        // body; four requests in all means the other host was never tried.
        assertEquals(0, HttpClientHelper.getJson(server.url("/away").toString()).length())
        assertEquals(0, HttpClientHelper.getJson(server.url("/error").toString()).length())
        assertEquals(4, server.requestCount)
    }

    @Test
    fun httpsGetIsNotRedirectedDownToHttp() {
        useHttps()
        val plain = MockWebServer()
        // The HTTPS server redirects to a plain-HTTP server, which is started by url(); the
        // redirect is expected to be refused, with no request reaching it.
        server.enqueue(MockResponse().setResponseCode(302).addHeader("Location", plain.url("/x").toString()))
        assertEquals(0, HttpClientHelper.getJson(server.url("/secure").toString()).length())
        assertEquals(0, plain.requestCount)
        plain.shutdown()
    }

    @Test
    fun postAndPutSendJsonOverHttpsAndKeepTheResponseTime() {
        useHttps()
        server.enqueue(MockResponse().setBody("""{"id":7}""").addHeader("x-request-id", "p-1"))
        server.enqueue(MockResponse().setBody("""{"id":8}"""))
        server.enqueue(MockResponse().setBody("""{"id":9}"""))
        server.enqueue(MockResponse().setResponseCode(404))

        val posted = HttpClientHelper.postJson(server.url("/orders").toString(), JSONObject().put("qty", 2))
        val post = server.takeRequest()
        assertEquals("POST", post.method)
        // The JSON body is expected to be sent exactly as JSONObject.toString produces it.
        assertEquals("""{"qty":2}""", post.body.readUtf8())
        assertTrue(post.getHeader("Authorization")!!.startsWith("HMAC-SHA256 "))
        assertEquals(7, posted.getInt("id"))
        assertEquals("p-1", posted.getString("x-request-id"))
        assertTrue(posted.has("responseTime"))

        // PUT sends the signing and session headers only when a header object is given
        val put = HttpClientHelper.putJsonWithHeaders(server.url("/orders/7").toString(), null, JSONObject().put("qty", 3))
        val unsigned = server.takeRequest()
        assertEquals("PUT", unsigned.method)
        assertNull(unsigned.getHeader("Authorization"))
        assertEquals(8, put.getInt("id"))
        assertTrue(put.has("responseTime"))
        HttpClientHelper.putJsonWithHeaders(server.url("/orders/7").toString(), JSONObject(), JSONObject())
        // Even an empty header object counts as given, so this PUT is expected to be signed.
        assertFalse(server.takeRequest().getHeader("Authorization").isNullOrEmpty())

        // A 404 is expected to give an empty JSON object.
        assertEquals(0, HttpClientHelper.postJson(server.url("/missing").toString(), JSONObject()).length())
    }
}
