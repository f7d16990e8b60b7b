/*
 * Wraps each LoginApi endpoint in an ApiCall built with the IO and Main dispatchers. Calling a
 * method sends no request. The network call and its await happen only inside execute(), so any
 * value read there is taken when execute() runs, not when the ApiCall was made. Every method
 * except getCustomerInfo sends AppConstants.APP_ID as the app id.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.CustomerInfoResponse
import com.qualaro.robin.kotlin.data.network.LoginApi
import network.ApiCall
import okhttp3.ResponseBody
import request.LoginRequestBody
import request.LoginWithSocialRequestBody
import session.SessionInfo
import kotlinx.coroutines.Dispatchers

internal class LoginSourceImpl(
    private val context: Context,
    private val loginApi: LoginApi
) : LoginRemote {
    override fun getSession(): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                return loginApi.getSessionAsync(AppConstants.APP_ID).await()
            }
        }
    }

    override fun logout(): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                // SessionInfo.sessionId is read when execute() runs, so the session current at
                // that time is the one logged out.
                return loginApi.logoutAsync(AppConstants.APP_ID,SessionInfo.sessionId).await()
            }
        }
    }

    override fun loginWithSocial(loginWithSocial: LoginWithSocialRequestBody): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                // The request body object is captured when loginWithSocial is called, so changes
                // made to it before execute() runs are sent.
                return loginApi.loginWithSocialAsync(AppConstants.APP_ID,loginWithSocial).await()
            }
        }
    }

    override fun login(qualaroLoginRequestBody: LoginRequestBody): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                return loginApi.loginAsync(AppConstants.APP_ID,qualaroLoginRequestBody).await()
            }
        }
    }

    override fun getLoginConfig(): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                return loginApi.getLoginConfigAsync(AppConstants.APP_ID).await()
            }
        }
    }

    override fun getCustomerInfo(appId:String,customerId:String): ApiCall<CustomerInfoResponse> {
        return object : ApiCall<CustomerInfoResponse>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): CustomerInfoResponse {
                // The app id comes from the caller here rather than from AppConstants, so it may
                // differ from AppConstants.APP_ID.
                return loginApi.getCustomerInfoAsync(appId,customerId).await()
            }
        }
    }
}
