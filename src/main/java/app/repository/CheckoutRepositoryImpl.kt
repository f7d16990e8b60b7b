/*
 * Implements the ClientRepository checkout operations against CartAndPdpApiCall. Each method
 * returns an ApiCall whose execute awaits one asynchronous API result, covering a shop flow
 * submission, the new checkout flow request and a payment initialisation posted to a URL the
 * caller supplies.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.NewCheckoutFlowResponse
import com.qualaro.robin.kotlin.data.model.response.RazorpayResponse
import com.qualaro.robin.kotlin.data.model.response.ShopFlowOccResponse
import com.qualaro.robin.kotlin.data.network.CartAndPdpApiCall
import network.ApiCall
import kotlinx.coroutines.Dispatchers
import request.NewCheckoutFlowRequestBody
import request.RazorpayRequestBody
import request.ShopFlowOccRequestBody

class CheckoutRepositoryImpl(context: Context, cartAndPdpApiCall: CartAndPdpApiCall) :
    ClientRepository {
    /**
     * Every method in this class sends its request through this one object.
     */
    private val api: CartAndPdpApiCall = cartAndPdpApiCall

    override fun submitShopFloOcc(
        shopFlowOccRequestBody: ShopFlowOccRequestBody
    ): ApiCall<ShopFlowOccResponse?> {
        return object : ApiCall<ShopFlowOccResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): ShopFlowOccResponse? {
                return api.postShopFlowOCCAsync(shopFlowOccRequestBody).await()
            }
        }
    }

    override fun submitNewCheckoutFlow(
        newCheckoutFlowRequestBody: NewCheckoutFlowRequestBody
    ): ApiCall<NewCheckoutFlowResponse?> {
        // Unlike submitShopFloOcc, this call and submitRazorpayPayment use the ApiCall constructor
        // without dispatchers, so they get whatever defaults ApiCall defines.
        return object : ApiCall<NewCheckoutFlowResponse?>() {
            override suspend fun execute(): NewCheckoutFlowResponse? {
                return api.proceedToCheckout(newCheckoutFlowRequestBody).await()
            }
        }
    }

    override fun submitRazorpayPayment(
        url: String,
        appId: String,
        razorpayRequestBody: RazorpayRequestBody
    ): ApiCall<RazorpayResponse?> {
        return object : ApiCall<RazorpayResponse?>() {
            override suspend fun execute(): RazorpayResponse? {
                // url, appId and the body are forwarded unchanged, so the caller chooses the
                // target endpoint.
                return api.initRazorpayAsync(
                    url,
                    appId,
                    razorpayRequestBody
                ).await()
            }
        }
    }
}
