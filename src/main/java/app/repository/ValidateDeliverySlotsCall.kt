/*
 * Validates a chosen checkout slot by picking one of two CartApi endpoints from the service option
 * and awaiting the response body. It is created by CartRepositoryImpl.validateDeliverySlots,
 * reaches the API through that repository's cartApi and always takes the app id from AppConstants.
 */
package app.repository

import com.qualaro.model.AppConstants
import network.ApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.ResponseBody
import request.CustomDeliveryCheckoutData

class ValidateDeliverySlotsCall(
    private val customDeliveryCheckoutData: CustomDeliveryCheckoutData,
    private val cartRepository: CartRepositoryImpl,
    ctx: CoroutineDispatcher,
    dispatcher: MainCoroutineDispatcher
) : ApiCall<ResponseBody?>(ctx, dispatcher) {

    // Delivery slots and pickup slots are validated through separate endpoints
    override suspend fun execute(): ResponseBody? {

        // The match is exact and case-sensitive. "delivery" sends only the date, while any other
        // value, such as "pickup" or "Delivery", goes to the pickup endpoint with both the date
        // and pickuptime.
        return if (customDeliveryCheckoutData.serviceOption == "delivery") {
            cartRepository.cartApi.validateDeliverySlotsAsync(
                AppConstants.APP_ID,
                customDeliveryCheckoutData.serviceOption,
                customDeliveryCheckoutData.date
            ).await()
        } else {
            cartRepository.cartApi.validatePickupSlotsAsync(
                AppConstants.APP_ID,
                customDeliveryCheckoutData.serviceOption,
                customDeliveryCheckoutData.date,
                customDeliveryCheckoutData.pickuptime
            ).await()
        }
    }
}
