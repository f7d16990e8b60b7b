/*
 * Adds a product to the wishlist by posting a GrowaveRequest body; the raw response body comes
 * back unparsed.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.GrowaveRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The Growave wishlist. */
interface GrowaveWishListApi {
    @POST("growave/wishlist/add-product")
    fun growavewishlistaddproduct(@Body growaveRequest: GrowaveRequest): Deferred<ResponseBody>
}
