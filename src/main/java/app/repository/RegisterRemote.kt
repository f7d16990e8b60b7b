/*
 * Declares the registration network calls: fetching registration data, its status and typed
 * registration info, and submitting a registration request body. A companion factory builds
 * RegisterSourceImpl to serve them.
 */
package app.repository

import android.content.Context
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.network.RegisterApi
import network.ApiCall
import okhttp3.ResponseBody
import registration.RegistrationInfo
import request.VajroRegisterRequestBody

interface RegisterRemote {
    fun getRegistration(): ApiCall<ResponseBody>

    fun getRegistrationStatus(): ApiCall<ResponseBody>

    fun getRegistrationInfo(): ApiCall<RegistrationInfo>

    fun registerQualaro(qualaroRegisterRequestBody: VajroRegisterRequestBody): ApiCall<ResponseBody>

    companion object : RepositoryFactory<RegisterRemote>() {
        // create throws a RuntimeException carrying the original message when args[0] is not a
        // Context or args[1] is not a RegisterApi, including when either is null or absent.
        // RegisterSourceImpl is then constructed from the api alone.
        override fun create(vararg args: Any?): RegisterRemote {
            try {
                val context = if (args[0] is Context)
                    args[0] as Context else throw IllegalArgumentException("args[0] must be a Context")
                val api = if (args[1] is RegisterApi)
                    args[1] as RegisterApi else throw IllegalArgumentException("args[1] must be a RegisterRepository")
                return RegisterSourceImpl(api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
