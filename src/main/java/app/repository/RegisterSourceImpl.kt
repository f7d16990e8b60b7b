/*
 * Wraps each RegisterApi endpoint in an ApiCall built with the IO and Main dispatchers. The
 * request is sent only when execute() runs, which awaits its deferred result. Each of the four
 * methods reads AppConstants.APP_ID at that moment, so a change made before execution is the value
 * sent.
 */
package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.RegisterApi
import network.ApiCall
import okhttp3.ResponseBody
import registration.RegistrationInfo
import request.VajroRegisterRequestBody
import kotlinx.coroutines.Dispatchers

internal class RegisterSourceImpl(
    private val registerApi: RegisterApi
) : RegisterRemote {
    override fun getRegistration(): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                return registerApi.getRegistrationAsync(AppConstants.APP_ID).await()
            }
        }
    }

    override fun getRegistrationStatus(): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                return registerApi.getRegistrationStatusAsync(AppConstants.APP_ID).await()
            }
        }
    }

    override fun getRegistrationInfo(): ApiCall<RegistrationInfo> {
        return object : ApiCall<RegistrationInfo>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): RegistrationInfo {
                // Unlike the others, this method yields a typed RegistrationInfo rather than a raw
                // ResponseBody the caller must read.
                return registerApi.getRegistrationInfoAsync(AppConstants.APP_ID).await()
            }
        }
    }

    override fun registerQualaro(qualaroRegisterRequestBody: VajroRegisterRequestBody): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                // The request body is captured when registerQualaro is called and sent in its
                // state at the moment execute() runs.
                return registerApi.registerQualaroAsync(AppConstants.APP_ID,qualaroRegisterRequestBody).await()
            }
        }
    }
}
