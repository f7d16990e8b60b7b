package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.GrowaveWishListApi
import okhttp3.ResponseBody
import request.GrowaveRequest
import task.CoroutineTask
import wj.a1_2

/**
 * The Context is stored but not used by the shown method.
 */
class GrowaveWishListRepositoryImpl(
    private val context: Context,
    private val growaveWishlistApi: GrowaveWishListApi
) : GrowaveWishListRepository {

    /**
     * The request object is posted as given, and the response body is returned without being
     * parsed.
     */
    override fun addToGrowaveWishList(growaveRequest: GrowaveRequest): CoroutineTask<ResponseBody> {
        return object : CoroutineTask<ResponseBody>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ResponseBody {
                return growaveWishlistApi.growavewishlistaddproduct(growaveRequest).n()
            }
        }
    }
}
