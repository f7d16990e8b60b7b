/*
 * Declares the getSfToken call and a companion factory that builds RefreshTokenSourceImpl to serve
 * it.
 */
package app.repository

import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.RefreshTokenResponse
import com.qualaro.robin.kotlin.data.network.RefreshTokenApi
import network.ApiCall

interface RefreshTokenRemote {
    fun getSfToken(): ApiCall<RefreshTokenResponse>

    companion object : RepositoryFactory<RefreshTokenRemote>() {
        override fun create(vararg args: Any?): RefreshTokenRemote {
            try {
                // The api is read from args[1], not args[0], so callers must pass at least two
                // arguments. Whatever sits at index 0 is never inspected.
                val api = if (args[1] is RefreshTokenApi)
                    args[1] as RefreshTokenApi else throw IllegalArgumentException("args[1] must be a RefreshTokenRepository")
                return RefreshTokenSourceImpl(api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
