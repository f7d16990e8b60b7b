/*
 * Turns each replay request into a new ApiCall that runs the API on Dispatchers.IO with
 * Dispatchers.Main as the second dispatcher and awaits its Deferred.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.ReplayLiveVideoApi
import kotlinx.coroutines.Dispatchers
import livevideo.ReplayCollectionResponse
import livevideo.ReplayLiveVideoResponse
import network.ApiCall

class ReplayLiveVideoRepositoryImpl(
    private val context: Context,
    private val replayLiveVideoAPI: ReplayLiveVideoApi,

    ) :ReplayLiveVideoRepository {
    private fun getApi(): ReplayLiveVideoApi = replayLiveVideoAPI

    override fun getReplayLiveVideo(id: String): ApiCall<ReplayLiveVideoResponse> =
        object : ApiCall<ReplayLiveVideoResponse>(Dispatchers.IO, Dispatchers.Main) {
            // The video id comes before AppConstants.APP_ID in the API argument list.
            override suspend fun execute() =
                getApi().getReplayLiveVideoAsync(id, AppConstants.APP_ID).await()
        }

    override fun getReplayCollection(category: String, startTime: String, videoId: String): ApiCall<ReplayCollectionResponse> =
        object : ApiCall<ReplayCollectionResponse>(Dispatchers.IO, Dispatchers.Main) {
            // Arguments go as category, app id, a fixed "20" literal, startTime and videoId;
            // startTime and videoId are passed through unchanged.
            override suspend fun execute() =
                getApi().getReplayCollectionAsync(category, AppConstants.APP_ID, "20", startTime, videoId).await()
        }

}
