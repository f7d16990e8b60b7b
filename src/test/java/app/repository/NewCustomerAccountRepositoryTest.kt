/*
 * Checks the customer account login repository. getToken2 posts a form-encoded token request to
 * the URL it is given and parses the access and id tokens, and initLogout sends a GET carrying the
 * id token as a hint.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.NewCustomerAccountLogin
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class NewCustomerAccountRepositoryTest : RepositoryServer() {
    @Test
    fun exchangesTheCodeForTokensAndLogsOut() {
        val account = NewCustomerAccountRepository.create(context, api<NewCustomerAccountLogin>())
        // The redirect URI arrives percent-encoded in the form body, as app%3A%2F%2Fcb.
        val token = account.getToken2(server.url("/oauth/token").toString(), "cid", "code1", "ver", "authorization_code",
            "app://cb", "https://shop.example").answer("""{"access_token":"at","id_token":"it"}""",
            "POST /oauth/token client_id=cid&code=code1&code_verifier=ver&grant_type=authorization_code&redirect_uri=app%3A%2F%2Fcb")
        assertEquals("at it", "${token.accessToken} ${token.idToken}")
        // request is the one seen() recorded inside answer, so its headers can still be read; the
        // shop address goes out as the Origin header, not in the body.
        assertEquals("https://shop.example", request.getHeader("Origin"))

        // initLogout is awaited directly rather than through answer, so the reply is queued by
        // hand.
        server.enqueue(MockResponse().setBody("bye"))
        val response = runBlocking { account.initLogout(server.url("/logout").toString(), "it").await() }
        assertEquals("bye", response.body()!!.string())
        assertEquals("GET /logout?id_token_hint=it", seen())
    }
}
