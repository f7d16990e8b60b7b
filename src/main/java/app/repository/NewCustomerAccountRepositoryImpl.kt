/*
 * Adapts NewCustomerAccountLogin for the account login flow. getToken2 wraps the token request in
 * an ApiCall built with Dispatchers.IO and Dispatchers.Main, while initLogout hands back the API's
 * Deferred unchanged.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.TokenResponse
import com.qualaro.robin.kotlin.data.network.NewCustomerAccountLogin
import okhttp3.ResponseBody
import retrofit2.Response
import network.ApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred

internal class NewCustomerAccountRepositoryImpl(
    private val context: Context,
    private val newCustomerAccountLogin: NewCustomerAccountLogin
) : NewCustomerAccountRepository {

    override fun getToken2(
        url: String,
        clientId: String,
        code: String,
        codeVerifier: String,
        grantType: String,
        redirectUri: String,
        origin: String
    ): ApiCall<TokenResponse> {
        return object : ApiCall<TokenResponse>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): TokenResponse {
                // getToken is called directly with no await, so its TokenResponse is returned as
                // is. The arguments are passed by name, so their order here need not match the
                // parameter order of the declaration.
                return newCustomerAccountLogin.getToken(
                    url = url,
                    clientId = clientId,
                    code = code,
                    codeVerifier = codeVerifier,
                    grantType = grantType,
                    redirectUri = redirectUri,
                    origin = origin
                )
            }
        }
    }

    /**
     * This bypasses ApiCall and returns the Deferred directly, so the caller must handle it
     * and the HTTP response itself.
     */
    override suspend fun initLogout(url: String, idToken: String): Deferred<Response<ResponseBody>> {
        // The Deferred is returned without being awaited. Its retrofit2.Response wrapper gives the
        // caller the status code as well as the body.
        return newCustomerAccountLogin.initLogout(url, idToken)
    }
}
