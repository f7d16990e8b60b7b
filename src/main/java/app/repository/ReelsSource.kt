/*
 * Declares the paged reels video fetch and a companion factory that builds ReelsSourceImpl from a
 * ReelsApiCall.
 */
package app.repository

import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.ReelsResponse
import com.qualaro.robin.kotlin.data.network.ReelsApiCall
import network.ApiCall

interface ReelsSource {
    fun getReelsVideos(page:Int,cursor:String):ApiCall<ReelsResponse>

    companion object : RepositoryFactory<ReelsSource>() {
        // Unlike the factories that take a Context, this one reads the api from args[0]. A
        // missing, null or mistyped first argument becomes a RuntimeException.
        override fun create(vararg args: Any?): ReelsSource {
            try {
                val api = if (args[0] is ReelsApiCall)
                    args[0] as ReelsApiCall else throw IllegalArgumentException("args[0] must be a ReelsApiCall")
                return ReelsSourceImpl(api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
