/*
 * Validates a zipcode by forwarding the request to ZipcodeValidatorApi inside a
 * default-constructed ApiCall, whose execute suspends on the returned Deferred and yields the raw
 * ResponseBody; a failure of the Deferred surfaces from await.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.ZipcodeValidatorApi
import kotlinx.coroutines.Deferred
import network.ApiCall
import okhttp3.ResponseBody
import request.ZipcodeValidatorRequest

class ZipcodeRepositoryImpl (
    private val context: Context,
    private val zipcodeValidatorApi: ZipcodeValidatorApi
) : ZipcodeValidatorRepository {

    override fun validateZipcode(zipcodeValidatorRequest: ZipcodeValidatorRequest): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>() {
            override suspend fun execute(): ResponseBody {
                val deferred: Deferred<ResponseBody> = zipcodeValidatorApi.validateZipcode(zipcodeValidatorRequest)
                return deferred.await()
            }
        }
    }
}
