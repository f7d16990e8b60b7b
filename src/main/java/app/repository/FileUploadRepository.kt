/*
 * Declares file upload and delete operations, and its companion Creator builds
 * FileUploadRepositoryImpl from an untyped argument array that must hold a Context at index 0 and
 * a FileUploadApi at index 1.
 */
package app.repository

import android.content.Context
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.network.FileUploadApi
import network.ApiCall
import okhttp3.ResponseBody
import request.FileUploadRequest

interface FileUploadRepository {
    companion object Creator : RepositoryFactory<FileUploadRepository>() {
        override fun create(args: Array<out Any?>): FileUploadRepository {
            return try {
                FileUploadRepositoryImpl(
                    args[0] as? Context ?: throw IllegalArgumentException("args[0] must be a Context"),
                    args[1] as? FileUploadApi ?: throw IllegalArgumentException("args[1] must be a FileUploadRepository")
                )
            } catch (ex: Exception){
                // A wrong type or a short array ends here as a RuntimeException carrying only the
                // message text, or "null" if the original had none.
                throw RuntimeException(ex.message.toString())
            }
        }
    }

    fun uploadFile2(fileUploadRequest: FileUploadRequest) : ApiCall<ResponseBody>

    fun deleteFile2(appID: String, filePath : String) : ApiCall<ResponseBody>

}
