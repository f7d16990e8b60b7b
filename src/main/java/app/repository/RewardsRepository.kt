/*
 * Declares the store credit calls, both keyed by app id and address id. One reads credits as a
 * StoreCreditResponse. The other, retriveStoreCredit, sends a RetriveStoreCreditsRequest and
 * returns the raw ResponseBody. The companion factory builds RewardsRepositoryImpl.
 */
package app.repository

import com.qualaro.robin.kotlin.data.model.response.StoreCreditResponse
import com.qualaro.robin.kotlin.data.network.RewardsApi
import request.RetriveStoreCreditsRequest
import okhttp3.ResponseBody
import factory.RepositoryFactory
import network.ApiCall
import android.content.Context

interface RewardsRepository {

    fun getStoreCredits2(appId: String, addressId:String): ApiCall<StoreCreditResponse>

    fun retriveStoreCredit(
        appId: String, addressId:String,
        retriveStoreCredits: RetriveStoreCreditsRequest): ApiCall<ResponseBody>

    companion object RewardsRepositoryFactory : RepositoryFactory<RewardsRepository>() {
        // args[0] must be a Context and args[1] a RewardsApi. Any failure, including a missing
        // argument, is rethrown as a RuntimeException carrying only the message.
        override fun create(vararg args: Any?): RewardsRepository {
            return try {
                val context = args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val repository = args[1] as? RewardsApi
                    ?: throw IllegalArgumentException("args[1] must be a RewardsRepository")
                RewardsRepositoryImpl(context, repository)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }

    }
}
