package app.repository

import android.content.Context
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.LiveVideoApi
import common.ApiCall
import common.SessionInfo
import livevideo.LiveVideoResponse
import wj.a1_2

internal class LiveVideoSourceImpl(
    private val context: Context,
    private val liveVideoApi: LiveVideoApi
) : LiveVideoRemote {
    /**
     * Takes no parameters; app id and market come from global state.
     */
    override fun getAudienceLiveVideoData(): ApiCall<LiveVideoResponse> {
        return object : ApiCall<LiveVideoResponse>(a1_2.a(),a1_2.c()){
            override suspend fun fetch(): LiveVideoResponse {
                // The market id is sent only when Shopify Markets is enabled; otherwise null is
                // passed.
                return liveVideoApi.audienceLiveVideoDataAsync(AppConstants.APP_ID,if (AddonSettings.shopifyMarketsEnabled) SessionInfo.getMarketId() else null).n()
            }
        }
    }
}
