/*
 * Wraps ReOrderApi in a new ApiCall per request that runs on Dispatchers.IO with Dispatchers.Main
 * as the second dispatcher; both calls yield the raw ResponseBody.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.ReOrderApi
import kotlinx.coroutines.Dispatchers
import network.ApiCall
import network.MarketSettings
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

internal class ReOrderRepositoryImpl(private val reOrderApi: ReOrderApi) :
    ReOrderRepository {

    override fun getAvailableProducts(url: String, requestJson: JSONObject): ApiCall<ResponseBody> =
        object :
            ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
            // requestJson is serialized to a JSON body when execute runs, so changes made to it before
            // then are sent. url is passed through unchanged.
            override suspend fun execute() = getApi().getAvailableProductAsync(
                url,
                RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    requestJson.toString()
                )
            ).await()
        }

    override fun getReOrderList(orderId: String) = object :
        ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
        // App id and order id are always sent; the market code follows the same AddonSettings rule
        // as the orders call in MyAccountRepositoryImpl, sent only when the markets flag is on and
        // null otherwise.
        override suspend fun execute() = getApi().getReOrderListAsync(
            AppConstants.APP_ID,
            orderId,
            if (AddonSettings.shopifyMarketsEnabled) MarketSettings.marketCode() else null
        ).await()
    }

    private fun getApi(): ReOrderApi = reOrderApi
}
