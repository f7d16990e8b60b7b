/*
 * Sends the splash login body to SplashApi.splashLoginAsync inside an ApiCall that uses the
 * Default and Main dispatchers, and returns the raw response body for the caller to parse.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.Client
import com.qualaro.robin.kotlin.data.network.SplashApi
import network.ApiCall
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import request.LoginRequestBody

/**
 * The Client.Dao is kept alongside the API, but splashLogin only uses splashApi.
 */
class SplashRepositoryImpl(
    private val context: Context, private val splashApi: SplashApi,
    private val clientDao: Client.Dao
) : SplashRepository {
    override fun splashLogin(loginRequestBody: LoginRequestBody): ApiCall<ResponseBody?>? {
        return object : ApiCall<ResponseBody?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody? {
                return splashApi.splashLoginAsync(loginRequestBody).await()
            }
        }
    }
}
