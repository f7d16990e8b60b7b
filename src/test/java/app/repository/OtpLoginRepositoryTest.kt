/*
 * Checks the three OTP calls, each posting its request object as JSON to its own path and parsing
 * one field of the reply: phone and email login return a status, and verification returns a token.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.OTPLoginApi
import org.junit.Assert.assertEquals
import org.junit.Test
import otp.LoginWithEmailRequest
import otp.LoginWithPhoneRequest
import otp.OtpVerifyRequest

class OtpLoginRepositoryTest : RepositoryServer() {
    @Test
    fun phoneEmailAndVerifyPostTheirRequests() {
        // The factory result is nullable, hence !! here and on each call and reply.
        val otp = OtpLoginRepository.FACTORY.create(context, api<OTPLoginApi>())!!
        assertEquals("sent", otp.loginWithPhoneNumber(LoginWithPhoneRequest("+4912"))!!.answer("""{"status":"sent"}""",
            """POST /otp/login/phone {"phone":"+4912"}""")!!.status)
        assertEquals("mail", otp.loginWithEmail(LoginWithEmailRequest("e@x"))!!.answer("""{"status":"mail"}""",
            """POST /otp/login/email {"email":"e@x"}""")!!.status)
        assertEquals("t1", otp.verifyOtp(OtpVerifyRequest("1234"))!!.answer("""{"token":"t1"}""",
            """POST /otp/verify {"otp":"1234"}""")!!.token)
    }
}
