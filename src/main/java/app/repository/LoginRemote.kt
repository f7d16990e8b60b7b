/*
 * Lists the login-related network calls, each returned as an ApiCall: session, logout, social and
 * credential login, login configuration and customer info. All but one yield a raw ResponseBody. A
 * companion RepositoryFactory builds the LoginSourceImpl that implements them.
 */
package app.repository

import android.content.Context
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.CustomerInfoResponse
import com.qualaro.robin.kotlin.data.network.LoginApi
import network.ApiCall
import okhttp3.ResponseBody
import request.LoginRequestBody
import request.LoginWithSocialRequestBody

interface LoginRemote {
    fun getSession(): ApiCall<ResponseBody>

    fun logout (): ApiCall<ResponseBody>

    fun loginWithSocial (loginWithSocial: LoginWithSocialRequestBody): ApiCall<ResponseBody>

    fun login(qualaroLoginRequestBody: LoginRequestBody): ApiCall<ResponseBody>

    fun getLoginConfig (): ApiCall<ResponseBody>

    /**
     * The only call in this interface with a typed response, and the only one that takes explicit
     * appId and customerId parameters.
     */
    fun getCustomerInfo(appId:String,customerId:String): ApiCall<CustomerInfoResponse>

    companion object : RepositoryFactory<LoginRemote>() {
        // Requires a Context at args[0] and a LoginApi at args[1], and hands both to
        // LoginSourceImpl. Any mismatch, null or missing element surfaces as a RuntimeException
        // with the original message.
        override fun create(vararg args: Any?): LoginRemote {
            try {
                val context = if (args[0] is Context)
                    args[0] as Context else throw IllegalArgumentException("args[0] must be a Context")
                val api = if (args[1] is LoginApi)
                    args[1] as LoginApi else throw IllegalArgumentException("args[1] must be a LoginRepository")
                return LoginSourceImpl(context,api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
