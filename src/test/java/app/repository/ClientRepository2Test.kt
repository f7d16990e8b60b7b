/*
 * Checks the client repository's search, store config, push registration, force-update and in-app
 * push calls; answer takes the reply body and the request line the server is expected to see.
 * setUp fixes a token and session id, which the config call sends as query parameters, and the
 * After method clears them together with the developer-mode flag.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.ClientApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import request.PushNotificationRequest
import session.SessionInfo

class ClientRepository2Test : RepositoryServer() {
    private lateinit var client: ClientRepository2

    @Before fun setUp() {
        SessionInfo.authToken = "t"
        SessionInfo.sessionId = "s"
        client = ClientRepository2.FACTORY.create(context, api<ClientApi>())!!
    }

    @After fun reset() { SessionInfo.authToken = ""; SessionInfo.sessionId = ""; AddonSettings.developerModeEnabled = false }

    @Test
    fun searchConfigPushForceUpdateAndInAppPush() {
        assertEquals("shop1", client.searchClients("sho").answer("""{"apps":[{"appId":"shop1"}]}""",
            "GET /clients?query=sho").value!!.single().appId)
        // The config request carries the app version constant and lang=en, then the token and
        // session id from setUp.
        assertEquals("cfg", client.getClientConfig("app2").answer("cfg",
            "GET /store-details?appId=app2&version=${AppConstants.QUALARO_VERSION}&lang=en&authToken=t&sessionId=s").string())
        assertEquals("ok", client.registerPushNotification(PushNotificationRequest("fcm1")).answer("""{"status":"ok"}""",
            """POST /push-notifications {"token":"fcm1"}""")!!.status)
        assertEquals(true, client.getClientInfo().answer("""{"forceUpdate":true}""",
            "GET /force-update?version=${AppConstants.QUALARO_VERSION}")!!.forceUpdate)
        assertEquals("Sale", client.getClientSettings().answer("""{"title":"Sale"}""",
            "GET /in-app-push-notifications?appId=qualaro-demo")!!.title)
    }

    @Test
    fun developerModeAsksTheDevEndpoint() {
        // In developer mode the config call uses the dev endpoint, drops the version and adds
        // developerMode=true.
        AddonSettings.developerModeEnabled = true
        client.getClientConfig("app2").answer("cfg",
            "GET /store-details/dev?appId=app2&lang=en&developerMode=true&authToken=t&sessionId=s")
    }
}
