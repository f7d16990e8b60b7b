/*
 * Loads the store's home content from store-details, its paged form, their v2 and splash forms,
 * plus translations and currencies. Developer variants send developerMode where released ones send
 * appVersion. Every store-details call puts authToken in the Authorization header exactly as given
 * and sends marketId as a query parameter, and every call here returns the raw body for the caller
 * to parse.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The store's home content: sections, banners, campaigns, translations and currencies. */
interface HomeApi {
    /**
     * Paged developer form: the page number is sent as a decimal query value alongside
     * developerMode.
     */
    @GET("store-details/pages")
    fun getDevStoreDetailsPagination(
        @Query("appId") appId: String,
        @Query("lang") langCode: String,
        @Query("page") page: Int,
        @Query("developerMode") developerMode: Boolean,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    /**
     * Paged released form on the same path, told apart from the call above by appVersion replacing
     * developerMode.
     */
    @GET("store-details/pages")
    fun getStoreDetailsPagination(
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("lang") langCode: String,
        @Query("page") page: Int,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    @GET("store-details")
    fun getDevStoreDetailsAsync(
        @Query("appId") appId: String,
        @Query("lang") langCode: String,
        @Query("developerMode") developerMode: Boolean,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    /**
     * No prefix is added to the header here, so any scheme such as Bearer must already be part of
     * authToken.
     */
    @GET("store-details")
    fun getStoreDetailsAsync(
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("lang") langCode: String,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    /**
     * Among the v2 calls only this developer form omits launchType; the released v2 calls require
     * it.
     */
    @GET("v2/store-details")
    fun getV2DevStoreDetailsAsync(
        @Query("appId") appId: String,
        @Query("lang") langCode: String,
        @Query("developerMode") developerMode: Boolean,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    /**
     * Same as getV2StoreDetailsAsync below, plus a campaignId query parameter.
     */
    @GET("v2/store-details")
    fun getV2StoreDetailsWithCampaignId(
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("launchType") launchType: String,
        @Query("campaignId") campaignId: String,
        @Query("lang") langCode: String,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    @GET("v2/store-details")
    fun getV2StoreDetailsAsync(
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("launchType") launchType: String,
        @Query("lang") langCode: String,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    /**
     * Both splash calls are released forms taking appVersion, launchType and page; this variant
     * also sends campaignId.
     */
    @GET("splash/store-details/pages")
    fun getSplashStoreDetailsPageWithCampaingId(
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("lang") langCode: String,
        @Query("launchType") launchType: String,
        @Query("campaignId") campaignId: String,
        @Query("page") page: Int,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    @GET("splash/store-details/pages")
    fun getSplashStoreDetailsPagination(
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("lang") langCode: String,
        @Query("launchType") launchType: String,
        @Query("page") page: Int,
        @Header("Authorization") authToken: String,
        @Query("marketId") marketId: String
    ): Deferred<ResponseBody>

    /**
     * Takes only appId and language; no Authorization header is sent.
     */
    @GET("translations")
    fun getTranslationAsync(@Query("appId") appId: String, @Query("lang") langCode: String): Deferred<ResponseBody>

    /**
     * Takes no parameters, so nothing in this call lets the reply vary by app or market.
     */
    @GET("multi-currency")
    fun getMultiCurrency(): Deferred<ResponseBody>
}
