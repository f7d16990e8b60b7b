/*
 * Declares OTP-based login operations (phone login, email login and OTP verification), each
 * returning an ApiCall. A factory, exposed as FACTORY, builds OtpLoginRepositoryImpl from a
 * Context and an OTPLoginApi.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.OTPLoginApi
import network.ApiCall
import factory.RepositoryFactory
import login.LoginResponse
import login.OtpVerifyResponse
import otp.LoginWithEmailRequest
import otp.LoginWithPhoneRequest
import otp.OtpVerifyRequest

interface OtpLoginRepository {
    fun loginWithPhoneNumber(loginWithPhoneRequest: LoginWithPhoneRequest): ApiCall<LoginResponse?>?
    fun loginWithEmail(loginWithEmailRequest: LoginWithEmailRequest): ApiCall<LoginResponse?>?
    fun verifyOtp(otpVerifyRequest: OtpVerifyRequest): ApiCall<OtpVerifyResponse?>?

    object OtpLoginRepositoryFactory : RepositoryFactory<OtpLoginRepository?>() {
        // Index 0 must be a Context and index 1 an OTPLoginApi. A mismatch throws
        // IllegalArgumentException, and the catch turns it into a RuntimeException with the same
        // message, as it does for an out-of-range index.
        override fun create(vararg args: Any?): OtpLoginRepository? {
            try {
                val context =
                    if (args.get(0) is Context) args.get(0) as Context else throw IllegalArgumentException(
                        "args[0] must be a Context"
                    )
                val otpLoginApi =
                    if (args.get(1) is OTPLoginApi) args.get(1) as OTPLoginApi else throw IllegalArgumentException(
                        "args[1] must be a OTPLoginRepository"
                    )
                return OtpLoginRepositoryImpl(context, otpLoginApi)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

    companion object {
        val FACTORY: RepositoryFactory<OtpLoginRepository?> = OtpLoginRepositoryFactory
    }
}
