/*
 * Implements FileUploadRepository by forwarding each request to FileUploadApi inside an ApiCall
 * built with its default constructor. Each execute takes the Deferred the API method returns and
 * suspends on await, so either the ResponseBody or the exception the Deferred completes with
 * reaches whoever runs the ApiCall.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.FileUploadApi
import kotlinx.coroutines.Deferred
import network.ApiCall
import okhttp3.ResponseBody
import request.FileUploadRequest

class FileUploadRepositoryImpl(
    private val context: Context,
    private val fileUploadApi: FileUploadApi
) : FileUploadRepository{

    override fun uploadFile2(fileUploadRequest: FileUploadRequest): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>() {
            override suspend fun execute(): ResponseBody {
                val deferred: Deferred<ResponseBody> = fileUploadApi.uploadFile(fileUploadRequest)
                return deferred.await()
            }
        }
    }

    override fun deleteFile2(appID: String, filePath: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>() {
            override suspend fun execute(): ResponseBody {
                // Both the app id and the path go to the API unchanged; no check is made here on
                // either.
                val deferred: Deferred<ResponseBody> = fileUploadApi.deleteFile(appID, filePath)
                return deferred.await()
            }
        }

    }
}
