/*
 * Declares zip code validation as an ApiCall that returns a non-null response body. A factory
 * builds ZipcodeRepositoryImpl from a Context at index 0 and a ZipcodeValidatorApi at index 1 of
 * its argument array.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.ZipcodeValidatorApi
import network.ApiCall
import factory.RepositoryFactory
import okhttp3.ResponseBody
import request.ZipcodeValidatorRequest

interface ZipcodeValidatorRepository {
    fun validateZipcode(zipcodeValidatorRequest: ZipcodeValidatorRequest): ApiCall<ResponseBody>

    object ZipcodeValidatorRepositoryFactory : RepositoryFactory<ZipcodeValidatorRepository?>() {
        // A wrong type at either index throws IllegalArgumentException inside the try. That
        // exception and any index error are rethrown as a RuntimeException that keeps only the
        // message text, so callers see one exception type.
        override fun create(vararg args: Any?): ZipcodeValidatorRepository? {
            try {
                val context =
                    if (args.get(0) is Context) args.get(0) as Context else throw IllegalArgumentException(
                        "args[0] must be a Context"
                    )
                val zipcodeValidatorApi =
                    if (args.get(1) is ZipcodeValidatorApi) args.get(1) as ZipcodeValidatorApi else throw IllegalArgumentException(
                        "args[1] must be a ZipcodeValidatorRepository"
                    )
                return ZipcodeRepositoryImpl(context, zipcodeValidatorApi)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

    companion object {
        val FACTORY: RepositoryFactory<ZipcodeValidatorRepository?> =
            ZipcodeValidatorRepositoryFactory
    }
}
