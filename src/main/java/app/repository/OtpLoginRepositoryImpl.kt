/*
 * Implements the OTP login operations by forwarding each request object unchanged to the matching
 * OTPLoginApi method, inside an ApiCall whose execute awaits the asynchronous result. All three
 * calls are built with the Default and Main dispatchers and share the one API instance passed in
 * at construction.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.OTPLoginApi
import network.ApiCall
import kotlinx.coroutines.Dispatchers
import login.LoginResponse
import login.OtpVerifyResponse
import otp.LoginWithEmailRequest
import otp.LoginWithPhoneRequest
import otp.OtpVerifyRequest

class OtpLoginRepositoryImpl(
    private val context: Context,
    private val otpLoginApi: OTPLoginApi
) : OtpLoginRepository {
    /**
     * Phone login and email login both yield LoginResponse, so callers can handle either path with
     * the same result type.
     */
    override fun loginWithPhoneNumber(loginWithPhoneRequest: LoginWithPhoneRequest): ApiCall<LoginResponse?>? {
        return object : ApiCall<LoginResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): LoginResponse? {
                return otpLoginApi.loginWithPhoneNumberAsync(loginWithPhoneRequest).await()
            }
        }
    }

    override fun loginWithEmail(loginWithEmailRequest: LoginWithEmailRequest): ApiCall<LoginResponse?>? {
        return object : ApiCall<LoginResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): LoginResponse? {
                return otpLoginApi.loginWithEmailAsync(loginWithEmailRequest).await()
            }
        }
    }

    override fun verifyOtp(otpVerifyRequest: OtpVerifyRequest): ApiCall<OtpVerifyResponse?>? {
        return object : ApiCall<OtpVerifyResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): OtpVerifyResponse? {
                // Verification returns its own type, OtpVerifyResponse, and a null result is
                // handed back to the caller as null.
                return otpLoginApi.verifyOTPAsync(otpVerifyRequest).await()
            }
        }
    }
}
