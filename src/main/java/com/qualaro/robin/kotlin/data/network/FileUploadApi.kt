/*
 * Uploads a file described by FileUploadRequest and deletes one by its path; both return the raw
 * response body.
 */
package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.FileUploadRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

/** Files a customer uploads (e.g. with an order). */
interface FileUploadApi {
    @POST("files")
    fun uploadFile(@Body fileUploadRequest: FileUploadRequest): Deferred<ResponseBody>

    /**
     * The file to delete is named only by the appID and filePath query parameters.
     */
    @DELETE("files")
    fun deleteFile(@Query("appId") appID: String, @Query("filePath") filePath: String): Deferred<ResponseBody>
}
