package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.RefreshTokenResponse
import com.qualaro.robin.kotlin.data.network.RefreshTokenApi
import common.ApiCall
import wj.a1_2

class RefreshTokenSourceImpl constructor(
    private val refreshTokenApi: RefreshTokenApi
) : RefreshTokenRemote {
    /**
     * Sends only AppConstants.APP_ID; no session token is attached by this layer.
     */
    override fun getSfToken(): ApiCall<RefreshTokenResponse> {
        return object : ApiCall<RefreshTokenResponse>(a1_2.b(),a1_2.c()){
            override suspend fun fetch(): RefreshTokenResponse {
                // The call is made anew on each fetch, so the result is not reused between calls.
                return refreshTokenApi.getSFToken(AppConstants.APP_ID).n()
            }
        }
    }
}
