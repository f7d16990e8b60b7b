/*
 * Declares the wish-list call and a factory that builds GrowaveWishListRepositoryImpl from an
 * untyped argument array, checking each argument's type before casting it.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.GrowaveWishListApi
import okhttp3.ResponseBody
import factory.RepositoryFactory
import request.GrowaveRequest
import network.ApiCall

interface GrowaveWishListRepository {
    fun addToGrowaveWishList(growaveRequest: GrowaveRequest): ApiCall<ResponseBody>

    // Builds the repository from a Context and a GrowaveWishListApi
    companion object : RepositoryFactory<GrowaveWishListRepository>() {
        // Needs a Context at index 0 and a GrowaveWishListApi at index 1, and ignores any further
        // entries. A short array, a wrong type or any other Exception comes out as a
        // RuntimeException carrying only the original message.
        override fun create(args: Array<out Any?>): GrowaveWishListRepository {
            try {
                if (args[0] is Context) {
                    if (args[1] is GrowaveWishListApi) {
                        return GrowaveWishListRepositoryImpl(
                            args[0] as Context,
                            args[1] as GrowaveWishListApi
                        )
                    } else throw IllegalArgumentException("args[1] must be a GrowaveWishlistRepository")
                } else throw IllegalArgumentException("args[0] must be a Context")
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
