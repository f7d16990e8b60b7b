/*
 * Checks the registration remote's four calls. Three GETs, for registration, its status and its
 * info, carry only the app id, and a POST sends email and password as JSON with the app id in the
 * query. The raw bodies are read as strings, while the info reply is parsed for its status.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.RegisterApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.VajroRegisterRequestBody

class RegisterRemoteTest : RepositoryServer() {
    @Test
    fun registrationCallsGoToTheStore() {
        val register = RegisterRemote.create(context, api<RegisterApi>())
        assertEquals("a", register.getRegistration().answer("a", "GET /registration?appId=qualaro-demo").string())
        assertEquals("b", register.getRegistrationStatus().answer("b",
            "GET /registration/status?appId=qualaro-demo").string())
        assertEquals("open", register.getRegistrationInfo().answer("""{"status":"open"}""",
            "GET /registration/info?appId=qualaro-demo").status)
        assertEquals("c", register.registerQualaro(VajroRegisterRequestBody("e@x", "pw")).answer("c",
            """POST /register?appId=qualaro-demo {"email":"e@x","password":"pw"}""").string())
    }
}
