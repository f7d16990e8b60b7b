/*
 * Loads products: a filtered page by POST, a collection's products, a keyword search and one
 * product's detail; only the search reply is typed.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.SearchProductResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.ProductListRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Product lists, collections, search and a product's detail. */
interface ProductListApi {
    /**
     * Filters travel in the body, while appId and the page number go in the query.
     */
    @POST("products")
    fun getProductListAsync(
        @Query("appId") appId: String,
        @Query("page") pageNo: Int,
        @Body request: ProductListRequest
    ): Deferred<ResponseBody>

    /**
     * collectionId fills the path segment and is URL-encoded by Retrofit; no appId is sent.
     */
    @GET("collections/{collectionId}/products")
    fun getCollectionProductsAsync(@Path("collectionId") collectionId: String): Deferred<ResponseBody>

    @GET("products/search")
    fun searchProductsAsync(@Query("keyword") keyword: String, @Query("email") email: String): Deferred<SearchProductResponse>

    @GET("products/{productId}")
    fun getProductDetailAsync(@Path("productId") productId: String): Deferred<ResponseBody>
}
