/*
 * One Retrofit POST sends email and password to splash/login and returns the raw response body.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.LoginRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The sign-in made at start-up. */
interface SplashApi {
    @POST("splash/login")
    fun splashLoginAsync(@Body loginRequestBody: LoginRequestBody): Deferred<ResponseBody>
}
