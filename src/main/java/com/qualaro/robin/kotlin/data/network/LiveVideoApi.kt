package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import livevideo.LiveVideoResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The live video shown to the audience. */
interface LiveVideoApi {
    /** A null market id is left out of the query. */
    @GET("live-video/audience")
    fun audienceLiveVideoDataAsync(
        @Query("appId") appId: String,
        @Query("marketId") marketId: String?
    ): Deferred<LiveVideoResponse>
}
