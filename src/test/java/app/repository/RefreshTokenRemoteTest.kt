/*
 * Checks that the token is fetched with a GET whose only parameter is an app id the caller does
 * not pass, and that it is parsed from the reply.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.RefreshTokenApi
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshTokenRemoteTest : RepositoryServer() {
    @Test
    fun fetchesTheStorefrontTokenForTheApp() {
        val remote = RefreshTokenRemote.create(context, api<RefreshTokenApi>())
        assertEquals("sf1", remote.getSfToken().answer("""{"token":"sf1"}""", "GET /sf-token?appId=qualaro-demo").token)
    }
}
