/*
 * Sends a GrowaveRequest to the wish-list add endpoint inside an ApiCall given Dispatchers.IO and
 * Dispatchers.Main. It returns the raw ResponseBody unparsed, and the request is issued only when
 * execute runs.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.GrowaveWishListApi
import okhttp3.ResponseBody
import request.GrowaveRequest
import network.ApiCall
import kotlinx.coroutines.Dispatchers

class GrowaveWishListRepositoryImpl(
    private val context: Context,
    private val growaveWishlistApi: GrowaveWishListApi
) : GrowaveWishListRepository {

    override fun addToGrowaveWishList(growaveRequest: GrowaveRequest): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody {
                return growaveWishlistApi.growavewishlistaddproduct(growaveRequest).await()
            }
        }
    }
}
