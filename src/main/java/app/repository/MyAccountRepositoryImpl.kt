/*
 * Builds a fresh ApiCall per request that runs the API call on Dispatchers.IO with
 * Dispatchers.Main as the second dispatcher, awaiting the Deferred the API returns.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.model.User
import com.qualaro.robin.kotlin.data.model.response.QrCodeResponse
import com.qualaro.robin.kotlin.data.network.MyAccountApi
import kotlinx.coroutines.Dispatchers
import network.ApiCall
import network.MarketSettings
import okhttp3.ResponseBody

class MyAccountRepositoryImpl(
    private val context: Context,
    private val myAccountApi: MyAccountApi,
) : MyAccountRepository {

    override fun getQrCode(): ApiCall<QrCodeResponse> = object :
        ApiCall<QrCodeResponse>(Dispatchers.IO, Dispatchers.Main) {
        // The current user's email is read when execute runs, not when getQrCode is called.
        override suspend fun execute() = getApi().getQrCodeAsync(User.getCurrentUser().email).await()
    }

    override fun getOrders(): ApiCall<ResponseBody> = object :
        ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
        // Sends the app id and current user id; the market code is added only when the markets
        // flag in AddonSettings is on, otherwise null is passed.
        override suspend fun execute() = getApi().getOrdersAsync(
            AppConstants.APP_ID,
            User.getCurrentUser().id,
            if (AddonSettings.shopifyMarketsEnabled) MarketSettings.marketCode() else null
        ).await()
    }

    private fun getApi(): MyAccountApi {
        return myAccountApi
    }
}
