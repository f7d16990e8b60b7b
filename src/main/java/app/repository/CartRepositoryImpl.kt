/*
 * Implements the cart operations by wrapping each CartApi call in an anonymous ApiCall whose
 * suspend execute awaits the API's asynchronous result, with the Default and Main dispatchers
 * passed to the base class. Slot validation is the one operation moved into its own class,
 * ValidateDeliverySlotsCall, which reaches back into this repository's cartApi.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.CartApi
import network.ApiCall
import core.SessionManager
import coupon.StackDiscountResponse
import discount.StackDiscountRequest
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import request.CustomDeliveryCheckoutData
import request.CustomDeliveryRequest
import request.RouteProductRequest
import slots.PrivateDeliverySlotsResponse
import utils.LocaleUtils

/**
 * cartApi is a public property because ValidateDeliverySlotsCall reads it through the repository
 * instance it is given.
 */
class CartRepositoryImpl(val cartApi: CartApi) : CartRepository {
    override fun validateStackDiscount(
        appId: String,
        stackDiscountRequest: StackDiscountRequest
    ): ApiCall<StackDiscountResponse?>? {
        return object : ApiCall<StackDiscountResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): StackDiscountResponse? {
                return cartApi.validateStackDiscountCoupon(appId, stackDiscountRequest)
                    .await()
            }
        }
    }

    override fun getCustomDelivery(customDeliveryRequest: CustomDeliveryRequest): ApiCall<ResponseBody?>? {
        return object : ApiCall<ResponseBody?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody? {
                // The app id comes from AppConstants.APP_ID rather than from a parameter, and only
                // methodName is taken from the request; no other field of customDeliveryRequest is
                // sent.
                return cartApi.getCustomDeliveryAsync(
                    AppConstants.APP_ID,
                    customDeliveryRequest.methodName
                ).await()
            }
        }
    }

    override fun getElleBexSlots(
        appId: String,
        serviceOption: String
    ): ApiCall<PrivateDeliverySlotsResponse?>? {
        return object : ApiCall<PrivateDeliverySlotsResponse?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): PrivateDeliverySlotsResponse? {
                // The third argument is the language selected in LocaleUtils, read when execute
                // runs rather than when the ApiCall is created.
                return cartApi.getPrivateDelivertSlotsAsync(
                    appId,
                    serviceOption,
                    LocaleUtils.getselectedLanguage()
                ).await()
            }
        }
    }

    override fun validateDeliverySlots(
        customDeliveryCheckoutData: CustomDeliveryCheckoutData
    ): ApiCall<ResponseBody?>? {
        // Passes this repository so the call object can use its cartApi, with the same dispatchers
        // the other cart calls use.
        return ValidateDeliverySlotsCall(customDeliveryCheckoutData, this, Dispatchers.Default, Dispatchers.Main)
    }

    override fun getRouteProduct(
        appId: String,
        routeProductRequest: RouteProductRequest
    ): ApiCall<ResponseBody?>? {
        return object : ApiCall<ResponseBody?>(Dispatchers.Default, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody? {
                // Session info is attached only when the markets flag in AddonSettings is on at
                // execution time; otherwise null is sent in its place.
                return cartApi.getRouteProductAsync(
                    appId, routeProductRequest,
                    if (AddonSettings.shopifyMarketsEnabled) SessionManager.getSessionInfo() else null
                ).await()
            }
        }
    }
}
