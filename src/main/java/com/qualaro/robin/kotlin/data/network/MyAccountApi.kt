package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.QrCodeResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The account screen: QR code and orders; marketCode is left out of the query when it is null. */
interface MyAccountApi {
    /**
     * This is keyed only by email, with no appId.
     */
    @GET("qr-code")
    fun getQrCodeAsync(@Query("email") email: String): Deferred<QrCodeResponse>

    /**
     * This is the same endpoint as MyOrdersApi.getOrdersAsync.
     */
    @GET("orders")
    fun getOrdersAsync(
        @Query("appId") appId: String,
        @Query("customerId") customerId: String,
        @Query("marketCode") marketCode: String?
    ): Deferred<ResponseBody>
}
