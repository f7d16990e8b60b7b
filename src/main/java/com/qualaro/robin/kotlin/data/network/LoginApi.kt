/*
 * Covers a shopper's session: fetching and ending it, signing in with credentials or a social
 * account, the login configuration and customer details; all but the customer-info call return raw
 * bodies.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.CustomerInfoResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.LoginRequestBody
import request.LoginWithSocialRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A shopper's session and sign-in. */
interface LoginApi {
    @GET("session")
    fun getSessionAsync(@Query("appId") appId: String): Deferred<ResponseBody>

    /**
     * Logout is a POST carrying appId and sessionId as query parameters, with no body.
     */
    @POST("logout")
    fun logoutAsync(@Query("appId") appId: String, @Query("sessionId") sessionId: String): Deferred<ResponseBody>

    @POST("login/social")
    fun loginWithSocialAsync(
        @Query("appId") appId: String,
        @Body loginWithSocial: LoginWithSocialRequestBody
    ): Deferred<ResponseBody>

    @POST("login")
    fun loginAsync(@Query("appId") appId: String, @Body loginRequestBody: LoginRequestBody): Deferred<ResponseBody>

    @GET("login/config")
    fun getLoginConfigAsync(@Query("appId") appId: String): Deferred<ResponseBody>

    /**
     * customerId goes in the query; the reply parses into CustomerInfoResponse, whose fields are
     * all nullable.
     */
    @GET("customer-info")
    fun getCustomerInfoAsync(
        @Query("appId") appId: String,
        @Query("customerId") customerId: String
    ): Deferred<CustomerInfoResponse>
}
