package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.ReelsResponse
import com.qualaro.robin.kotlin.data.network.ReelsApiCall
import common.ApiCall
import wj.a1_2

internal class ReelsSourceImpl constructor(
    private val reelsApiCall:ReelsApiCall
):ReelsSource {
    /**
     * The app id comes from AppConstants.APP_ID rather than from the caller; page and cursor are
     * forwarded unchanged.
     */
    override fun getReelsVideos(page:Int,cursor:String): ApiCall<ReelsResponse> {
        // The first constructor argument is a1_2.a() here, where HomeSourceImpl uses a1_2.b().
        return  object : ApiCall<ReelsResponse>(a1_2.a(),a1_2.c()){
            override suspend fun fetch(): ReelsResponse {
                return reelsApiCall.getReelsVideosAsync(AppConstants.APP_ID,page,cursor).n()
            }
        }
    }
}
