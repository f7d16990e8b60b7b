/*
 * Fetches a customer's orders, and the reorder list for one order, through MyOrdersApi. Each call
 * is wrapped in an ApiCall built with Dispatchers.IO and Dispatchers.Main, whose execute awaits
 * the API's Deferred.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.data.network.MyOrdersApi
import okhttp3.ResponseBody
import network.ApiCall
import network.MarketSettings
import kotlinx.coroutines.Dispatchers

internal class MyOrdersRepositoryImpl(
    private val context: Context,
    private val myOrdersApi: MyOrdersApi
) : MyOrdersRepository {

    // Market parameters are sent only when Shopify Markets is enabled.
    override fun fetchReorderList(orderId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                // AddonSettings.shopifyMarketsEnabled and the market code are read inside execute,
                // so they reflect the settings at the moment the request runs. The app id comes
                // from AppConstants.APP_ID, not from the caller.
                return myOrdersApi.getReOrderListAsync(AppConstants.APP_ID, orderId, if (AddonSettings.shopifyMarketsEnabled) MarketSettings.marketCode() else null).await()
            }
        }
    }

    override fun fetchOrders(appId: String, customerId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                // Unlike fetchReorderList, this call takes appId from the caller's argument.
                return myOrdersApi.getOrdersAsync(appId, customerId, if (AddonSettings.shopifyMarketsEnabled) MarketSettings.marketCode() else null).await()
            }
        }
    }
}
