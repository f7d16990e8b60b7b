/*
 * Declares the checkout submissions: a shop flow one-click order, a new checkout flow and a
 * Razorpay payment. Each returns an ApiCall whose result type is nullable. The companion factory
 * returns a CheckoutRepositoryImpl rather than a class named after this interface.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.NewCheckoutFlowResponse
import com.qualaro.robin.kotlin.data.model.response.RazorpayResponse
import com.qualaro.robin.kotlin.data.model.response.ShopFlowOccResponse
import com.qualaro.robin.kotlin.data.network.CartAndPdpApiCall
import request.NewCheckoutFlowRequestBody
import request.RazorpayRequestBody
import request.ShopFlowOccRequestBody
import factory.RepositoryFactory
import network.ApiCall

interface ClientRepository{

    fun submitShopFloOcc(
        shopFloOCCRequestBody: ShopFlowOccRequestBody,
    ): ApiCall<ShopFlowOccResponse?>

    fun submitNewCheckoutFlow(
        newCheckoutFlowRequestBody: NewCheckoutFlowRequestBody
    ): ApiCall<NewCheckoutFlowResponse?>

    fun submitRazorpayPayment(url: String, appId: String, razorpayRequestBody: RazorpayRequestBody):
            ApiCall<RazorpayResponse?>

    companion object ClientRepositoryFactory : RepositoryFactory<ClientRepository>() {
        // args[0] must be a Context and args[1] a CartAndPdpApiCall; extra arguments are ignored.
        // A missing, null or mistyped argument surfaces as a RuntimeException holding only the
        // original message, so the original exception type is not visible to the caller.
        override fun create(vararg args: Any?): ClientRepository {
            return try {
                val context = args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val repository = args[1] as? CartAndPdpApiCall
                    ?: throw IllegalArgumentException("args[1] must be a ClientRepository")
                CheckoutRepositoryImpl(context, repository)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }

    }
}
