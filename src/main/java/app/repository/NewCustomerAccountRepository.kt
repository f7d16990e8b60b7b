/*
 * Declares the customer account login steps. Exchanging an authorization code for a token goes
 * through an ApiCall, while starting logout returns a Deferred retrofit2 Response instead. The
 * companion factory builds NewCustomerAccountRepositoryImpl.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.TokenResponse
import com.qualaro.robin.kotlin.data.network.NewCustomerAccountLogin
import okhttp3.ResponseBody
import factory.RepositoryFactory
import retrofit2.Response
import network.ApiCall
import kotlinx.coroutines.Deferred

interface NewCustomerAccountRepository {

    fun getToken2(
        url: String,
        clientId: String,
        code: String,
        codeVerifier: String,
        grantType: String,
        redirectUri: String,
        origin: String
    ): ApiCall<TokenResponse>

    suspend fun initLogout(url: String, idToken: String) :  Deferred<Response<ResponseBody>>

    companion object NewCustomerAccountRepositoryFactory : RepositoryFactory<NewCustomerAccountRepository>() {
        // args[0] must be a Context and args[1] a NewCustomerAccountLogin. A missing, null or
        // mistyped argument is rethrown as a RuntimeException carrying only the message.
        override fun create(vararg args: Any?): NewCustomerAccountRepository {
            return try {
                val context = args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val repository = args[1] as? NewCustomerAccountLogin
                    ?: throw IllegalArgumentException("args[1] must be a NewCustomerAccountRepository")
                NewCustomerAccountRepositoryImpl(context, repository)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }

    }
}
