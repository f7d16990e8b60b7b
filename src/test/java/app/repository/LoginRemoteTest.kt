/*
 * Checks the login repository's session, logout, sign-in, config and customer-info calls, each
 * answered with a body and compared with the request line it must produce. Most send the app's
 * default appId; logout adds the session id set at the start, and customer info uses the appId and
 * customer id passed in.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import request.LoginRequestBody
import request.LoginWithSocialRequestBody
import session.SessionInfo

class LoginRemoteTest : RepositoryServer() {
    /**
     * Clears the session id the test sets, since it is shared static state.
     */
    @After fun reset() { SessionInfo.sessionId = "" }

    @Test
    fun sessionSignInConfigAndCustomerInfoGoToTheStore() {
        SessionInfo.sessionId = "s1"
        val login = LoginRemote.create(context, api<LoginApi>())
        assertEquals("a", login.getSession().answer("a", "GET /session?appId=qualaro-demo").string())
        assertEquals("b", login.logout().answer("b", "POST /logout?appId=qualaro-demo&sessionId=s1").string())
        assertEquals("c", login.loginWithSocial(LoginWithSocialRequestBody("google", "gt")).answer("c",
            """POST /login/social?appId=qualaro-demo {"provider":"google","token":"gt"}""").string())
        assertEquals("d", login.login(LoginRequestBody("e@x", "pw")).answer("d",
            """POST /login?appId=qualaro-demo {"email":"e@x","password":"pw"}""").string())
        assertEquals("e", login.getLoginConfig().answer("e", "GET /login/config?appId=qualaro-demo").string())
        assertEquals("e@x", login.getCustomerInfo("app2", "c9").answer("""{"email":"e@x"}""",
            "GET /customer-info?appId=app2&customerId=c9").email)
    }
}
