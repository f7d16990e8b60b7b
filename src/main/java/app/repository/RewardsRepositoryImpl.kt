/*
 * Implements RewardsRepository with two anonymous ApiCall objects, built with Dispatchers.IO and
 * Dispatchers.Main, whose execute calls RewardsApi and awaits the returned Deferred.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.StoreCreditResponse
import com.qualaro.robin.kotlin.data.network.RewardsApi
import request.RetriveStoreCreditsRequest
import okhttp3.ResponseBody
import network.ApiCall
import kotlinx.coroutines.Dispatchers

internal class RewardsRepositoryImpl(
    private val context: Context,
    private val rewardsApi: RewardsApi
) : RewardsRepository {

    override fun getStoreCredits2(appId: String, addressId: String): ApiCall<StoreCreditResponse> {
        return object : ApiCall<StoreCreditResponse>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): StoreCreditResponse {
                // appId and addressId are forwarded in that order. Because both are String, a swap
                // at the call site would not be caught by the compiler.
                return rewardsApi.getStoreCredits(appId, addressId).await()
            }
        }
    }

    override fun retriveStoreCredit(
        appId: String,
        addressId: String,
        retriveStoreCredits: RetriveStoreCreditsRequest
    ): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                // The request object is sent along with the same appId and addressId, and the
                // reply is left as an unparsed ResponseBody.
                return rewardsApi.retriveStoreCredit(
                    appId,
                    addressId,
                    retriveStoreCredits
                ).await()
            }
        }
    }
}
