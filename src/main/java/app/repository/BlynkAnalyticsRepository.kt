/*
 * Declares four cart and checkout analytics calls. Each takes a target url and a request object
 * and yields an ApiCall of the raw ResponseBody. The companion factory builds
 * BlynkAnalyticsRepositoryImpl from positional arguments.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.BlynkAnalyticsApi
import blynk.BlynkAnalyticsCheckoutClicked
import blynk.BlynkAnalyticsMakePayment
import blynk.BlynkAnalyticsRemoveCartRequest
import blynk.BlynkAnalyticsRequest
import okhttp3.ResponseBody
import factory.RepositoryFactory
import network.ApiCall

interface BlynkAnalyticsRepository {

    fun removeFromCart(
        url: String,
        blynkAnalyticsRemoveCartRequest: BlynkAnalyticsRemoveCartRequest
    ): ApiCall<ResponseBody>

    fun makePayment(
        url: String,
        blynkAnalyticsMakePayment: BlynkAnalyticsMakePayment
    ): ApiCall<ResponseBody>

    fun sendBlynkAnalytics(
        url: String,
        blynkAnalyticsRequest: BlynkAnalyticsRequest
    ): ApiCall<ResponseBody>

    fun checkoutClicked(
        url: String,
        blynkAnalyticsCheckoutClicked: BlynkAnalyticsCheckoutClicked
    ): ApiCall<ResponseBody>

    companion object BlynkAnalyticsRepositoryFactory : RepositoryFactory<BlynkAnalyticsRepository>() {
        // Expects args[0] to be a Context and args[1] a BlynkAnalyticsApi; any further arguments
        // are ignored. A missing, null or mistyped argument ends as a RuntimeException carrying
        // only the message text. For example, create(context) fails on the index and
        // create(context, null) on the IllegalArgumentException. A null message becomes the string
        // "null".
        override fun create(vararg args: Any?): BlynkAnalyticsRepository {
            return try {
                val context = args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val repository = args[1] as? BlynkAnalyticsApi
                    ?: throw IllegalArgumentException("args[1] must be a BlynkAnalyticsRepository")
                BlynkAnalyticsRepositoryImpl(context, repository)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }

    }
}
