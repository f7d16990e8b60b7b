/*
 * One-time-password sign-in: request a code by phone or by email, each answered with
 * LoginResponse, then verify it, answered with OtpVerifyResponse.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import login.LoginResponse
import login.OtpVerifyResponse
import otp.LoginWithEmailRequest
import otp.LoginWithPhoneRequest
import otp.OtpVerifyRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** Sign-in with a one-time password. */
interface OTPLoginApi {
    /**
     * Both login calls post their request as the body; no appId query parameter is added here.
     */
    @POST("otp/login/phone")
    fun loginWithPhoneNumberAsync(@Body loginWithPhoneRequest: LoginWithPhoneRequest): Deferred<LoginResponse>

    @POST("otp/login/email")
    fun loginWithEmailAsync(@Body loginWithEmailRequest: LoginWithEmailRequest): Deferred<LoginResponse>

    @POST("otp/verify")
    fun verifyOTPAsync(@Body otpVerifyRequest: OtpVerifyRequest): Deferred<OtpVerifyResponse>
}
