/*
 * Implements ReelsSource by sending AppConstants.APP_ID, the page number and the cursor to
 * ReelsApiCall inside an ApiCall, and awaiting the reels response.
 */
package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.ReelsResponse
import com.qualaro.robin.kotlin.data.network.ReelsApiCall
import network.ApiCall
import kotlinx.coroutines.Dispatchers

internal class ReelsSourceImpl constructor(
    private val reelsApiCall:ReelsApiCall
):ReelsSource {
    override fun getReelsVideos(page:Int,cursor:String): ApiCall<ReelsResponse> {
        // The first constructor argument is Dispatchers.IO here, where HomeSourceImpl uses Dispatchers.Default.
        return  object : ApiCall<ReelsResponse>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): ReelsResponse {
                // Both page and cursor are forwarded without any check, and this class keeps no
                // paging state between calls.
                return reelsApiCall.getReelsVideosAsync(AppConstants.APP_ID,page,cursor).await()
            }
        }
    }
}
