/*
 * Retrofit GET calls for one replay by its id and for a category's replays shown beside it.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import livevideo.ReplayCollectionResponse
import livevideo.ReplayLiveVideoResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Replays of past live videos and the collection shown beside one. */
interface ReplayLiveVideoApi {
    @GET("replay-live-video")
    fun getReplayLiveVideoAsync(@Query("id") id: String, @Query("appId") appId: String): Deferred<ReplayLiveVideoResponse>

    /**
     * All five values travel as query strings, so the caller formats limit and startTime as text.
     */
    @GET("replay-collection")
    fun getReplayCollectionAsync(
        @Query("category") category: String,
        @Query("appId") appId: String,
        @Query("limit") limit: String,
        @Query("startTime") startTime: String,
        @Query("videoId") videoId: String
    ): Deferred<ReplayCollectionResponse>
}
