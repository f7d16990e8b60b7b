/*
 * Talks OAuth to customer-account endpoints at full URLs the caller supplies: exchanging an
 * authorization code for tokens, then logging out with the id token.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.TokenResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Shopify's customer accounts (OAuth): token exchange and logout, at the full URLs given. */
interface NewCustomerAccountLogin {
    /**
     * A PKCE code exchange sent as a form body; as a suspend call returning TokenResponse, a
     * non-2xx reply throws rather than returning a body.
     */
    @FormUrlEncoded
    @POST
    suspend fun getToken(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUri: String,
        @Header("Origin") origin: String
    ): TokenResponse

    @GET
    fun initLogout(@Url url: String, @Query("id_token_hint") idToken: String): Deferred<Response<ResponseBody>>
}
