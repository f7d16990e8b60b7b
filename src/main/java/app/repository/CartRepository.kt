/*
 * Declares the cart network operations, each returned as an ApiCall wrapping one request, and a
 * factory that builds CartRepositoryImpl from an argument array. Callers get an instance through
 * FACTORY and pass the CartApi as the second array element; the implementation keeps that API
 * object for all of its calls.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.CartApi
import network.ApiCall
import coupon.StackDiscountResponse
import discount.StackDiscountRequest
import factory.RepositoryFactory
import okhttp3.ResponseBody
import request.CustomDeliveryCheckoutData
import request.CustomDeliveryRequest
import request.RouteProductRequest
import slots.PrivateDeliverySlotsResponse

interface CartRepository {
    fun validateStackDiscount(
        appId: String,
        stackDiscountRequest: StackDiscountRequest
    ): ApiCall<StackDiscountResponse?>?

    fun getCustomDelivery(customDeliveryRequest: CustomDeliveryRequest): ApiCall<ResponseBody?>?
    fun getElleBexSlots(
        appId: String,
        serviceOption: String
    ): ApiCall<PrivateDeliverySlotsResponse?>?

    fun validateDeliverySlots(customDeliveryCheckoutData: CustomDeliveryCheckoutData): ApiCall<ResponseBody?>?
    fun getRouteProduct(
        appId: String,
        routeProductRequest: RouteProductRequest
    ): ApiCall<ResponseBody?>?

    object CartRepositoryFactory : RepositoryFactory<CartRepository?>() {
        // Only args[1] is read. An array shorter than two elements fails inside the try, and every
        // failure, including the type check, is rethrown as a RuntimeException that carries just
        // the original message text.
        override fun create(vararg args: Any?): CartRepository? {
            try {
                val cartApi = if (args.get(1) is CartApi) args.get(1) as CartApi else throw
                IllegalArgumentException("args[1] must be a CartRepository")
                return CartRepositoryImpl(cartApi)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

    companion object {
        val FACTORY: RepositoryFactory<CartRepository?> = CartRepositoryFactory
    }
}
