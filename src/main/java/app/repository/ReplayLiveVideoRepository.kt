/*
 * Declares fetches for a single replayed live video and for a replay collection, and a companion
 * factory that builds ReplayLiveVideoRepositoryImpl from an args array.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.ReplayLiveVideoApi
import factory.RepositoryFactory
import livevideo.ReplayCollectionResponse
import livevideo.ReplayLiveVideoResponse
import network.ApiCall

interface ReplayLiveVideoRepository {
    fun getReplayLiveVideo(id: String): ApiCall<ReplayLiveVideoResponse>
    fun getReplayCollection(category: String, startTime: String, videoId: String): ApiCall<ReplayCollectionResponse>

    companion object Factory : RepositoryFactory<ReplayLiveVideoRepository>() {
        override fun create(args: Array<out Any?>): ReplayLiveVideoRepository {
            // Requires a Context at args[0] and a ReplayLiveVideoApi at args[1], both handed to
            // the implementation; any failure becomes a RuntimeException with only the message
            // text.
            try {
                val context = (args[0] as? Context)
                    ?: throw IllegalArgumentException("args[0] must be a Context")

                val api = (args[1] as? ReplayLiveVideoApi)
                    ?: throw IllegalArgumentException("args[1] must be a ReplayLiveVideoRepository")
                return ReplayLiveVideoRepositoryImpl(
                    context,
                    api
                )
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
