/*
 * Implements BlynkAnalyticsRepository by giving each of its four methods an anonymous ApiCall,
 * constructed with Dispatchers.IO and Dispatchers.Main. Each execute forwards the url and request
 * object to the matching BlynkAnalyticsApi call and awaits it. Calling a repository method sends
 * nothing; a request goes out each time execute runs, and a failed Deferred makes await rethrow.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.BlynkAnalyticsApi
import blynk.BlynkAnalyticsCheckoutClicked
import blynk.BlynkAnalyticsMakePayment
import blynk.BlynkAnalyticsRemoveCartRequest
import blynk.BlynkAnalyticsRequest
import okhttp3.ResponseBody
import network.ApiCall
import kotlinx.coroutines.Dispatchers

/**
 * execute reads blynkAnalyticsApi through this instance when it runs, so it uses the property's
 * value at that moment rather than at the time the ApiCall was built.
 */
class BlynkAnalyticsRepositoryImpl(
    private var context: Context,
    private var blynkAnalyticsApi: BlynkAnalyticsApi
) : BlynkAnalyticsRepository {

    override fun removeFromCart(
        url: String,
        blynkAnalyticsRemoveCartRequest: BlynkAnalyticsRemoveCartRequest
    ): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                // The result is the raw ResponseBody, left unparsed for the caller.
                return blynkAnalyticsApi.blynkAnalyticsRemoveFromCartAsync(url, blynkAnalyticsRemoveCartRequest).await()
            }
        }
    }

    override fun makePayment(
        url: String,
        blynkAnalyticsMakePayment: BlynkAnalyticsMakePayment
    ): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                return blynkAnalyticsApi.blynkAnalyticsMakePaymentAsync(url, blynkAnalyticsMakePayment).await()
            }
        }
    }

    override fun sendBlynkAnalytics(
        url: String,
        blynkAnalyticsRequest: BlynkAnalyticsRequest
    ): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                // sendBlynkAnalytics maps to blynkAnalyticsAsync and checkoutClicked maps to
                // blynkAnalyticsCheckoutAsync. The repository and API names differ, so match them
                // by the request type when adding an endpoint.
                return blynkAnalyticsApi.blynkAnalyticsAsync(url, blynkAnalyticsRequest).await()
            }
        }
    }

    override fun checkoutClicked(
        url: String,
        blynkAnalyticsCheckoutClicked: BlynkAnalyticsCheckoutClicked
    ): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            Dispatchers.IO,
            Dispatchers.Main
        ) {
            override suspend fun execute(): ResponseBody {
                return blynkAnalyticsApi.blynkAnalyticsCheckoutAsync(url, blynkAnalyticsCheckoutClicked).await()
            }
        }
    }
}
