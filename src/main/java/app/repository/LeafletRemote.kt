/*
 * Declares the leaflet registration and price-testing update calls. Its companion
 * RepositoryFactory builds the LeafletSourceImpl that serves them from a Context and a LeafletApi,
 * passed to create by position.
 */
package app.repository

import android.content.Context
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.LeafletResponse
import com.qualaro.robin.kotlin.data.network.LeafletApi
import network.ApiCall
import request.LeafletRegisterRequestBody
import request.LeafletUpdateRequestBody

interface LeafletRemote {
    fun registerLeaflet(leafletRegisterRequestBody: LeafletRegisterRequestBody): ApiCall<LeafletResponse>

    fun updatePriceTesting(header:String,url:String,leafletUpdateRequestBody:LeafletUpdateRequestBody): ApiCall<LeafletResponse>

    companion object : RepositoryFactory<LeafletRemote>() {
        // args must hold a Context at index 0 and a LeafletApi at index 1. A null, a wrong type or
        // a too-short array makes create throw a RuntimeException that carries only the message of
        // the underlying exception.
        override fun create(vararg args: Any?): LeafletRemote {
            try {
                val context = if (args[0] is Context)
                    args[0] as Context else throw IllegalArgumentException("args[0] must be a Context")
                val api = if (args[1] is LeafletApi)
                    args[1] as LeafletApi else throw IllegalArgumentException("args[1] must be a LeafletRepository")
                return LeafletSourceImpl(context,api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
