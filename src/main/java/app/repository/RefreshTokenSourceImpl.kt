/*
 * Wraps RefreshTokenApi.getSFToken for AppConstants.APP_ID in an ApiCall built with
 * Dispatchers.Default and Dispatchers.Main. Each getSfToken call creates a new ApiCall, and the
 * class stores no token itself.
 */
package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.RefreshTokenResponse
import com.qualaro.robin.kotlin.data.network.RefreshTokenApi
import network.ApiCall
import kotlinx.coroutines.Dispatchers

class RefreshTokenSourceImpl constructor(
    private val refreshTokenApi: RefreshTokenApi
) : RefreshTokenRemote {
    override fun getSfToken(): ApiCall<RefreshTokenResponse> {
        return object : ApiCall<RefreshTokenResponse>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): RefreshTokenResponse {
                return refreshTokenApi.getSFToken(AppConstants.APP_ID).await()
            }
        }
    }
}
