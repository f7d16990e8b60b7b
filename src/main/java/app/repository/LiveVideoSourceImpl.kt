/*
 * Fetches audience live-video data for AppConstants.APP_ID through LiveVideoApi, wrapped in an
 * ApiCall built with Dispatchers.IO and Dispatchers.Main.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.LiveVideoApi
import network.ApiCall
import session.SessionInfo
import livevideo.LiveVideoResponse
import kotlinx.coroutines.Dispatchers

internal class LiveVideoSourceImpl(
    private val context: Context,
    private val liveVideoApi: LiveVideoApi
) : LiveVideoRemote {
    override fun getAudienceLiveVideoData(): ApiCall<LiveVideoResponse> {
        return object : ApiCall<LiveVideoResponse>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): LiveVideoResponse {
                // The market id is sent only when AddonSettings.shopifyMarketsEnabled is set.
                // Otherwise null is passed in its place, even if SessionInfo holds a market id.
                return liveVideoApi.audienceLiveVideoDataAsync(AppConstants.APP_ID,if (AddonSettings.shopifyMarketsEnabled) SessionInfo.marketId else null).await()
            }
        }
    }
}
