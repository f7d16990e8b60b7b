package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.ReelsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The store's reels (short videos), a page at a time. */
interface ReelsApiCall {
    /**
     * Every parameter is non-null, so even a first page has to pass some cursor string.
     */
    @GET("reels")
    fun getReelsVideosAsync(
        @Query("appId") appId: String,
        @Query("page") page: Int,
        @Query("cursor") cursor: String
    ): Deferred<ReelsResponse>
}
