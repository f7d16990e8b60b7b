/*
 * Declares the single audience live-video fetch and a companion factory that builds
 * LiveVideoSourceImpl from a Context at args[0] and a LiveVideoApi at args[1].
 */
package app.repository

import android.content.Context
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.network.LiveVideoApi
import network.ApiCall
import livevideo.LiveVideoResponse

interface LiveVideoRemote {

    fun getAudienceLiveVideoData(): ApiCall<LiveVideoResponse>

    companion object : RepositoryFactory<LiveVideoRemote>() {
        // A null or mistyped argument, or an args array with fewer than two elements, ends in a
        // RuntimeException that holds the original message.
        override fun create(vararg args: Any?): LiveVideoRemote {
            try {
                val context = if (args[0] is Context)
                    args[0] as Context else throw IllegalArgumentException("args[0] must be a Context")
                val api = if (args[1] is LiveVideoApi)
                    args[1] as LiveVideoApi else throw IllegalArgumentException("args[1] must be a LiveVideoRepository")
                return LiveVideoSourceImpl(context,api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
