/*
 * Finds apps for preview either by a search query or by exact appId; both replies parse to
 * ClientListResponse.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.ClientListResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The apps (clients) a preview can open. */
interface PreviewApi {
    @GET("clients")
    fun getClientListAsync(@Query("query") query: String): Deferred<ClientListResponse>

    @GET("apps")
    fun getAppByAppIdAsync(@Query("appId") appId: String): Deferred<ClientListResponse>
}
