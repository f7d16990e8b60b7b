/*
 * Declares QR-code and order fetches returning ApiCalls, and a companion factory that builds
 * MyAccountRepositoryImpl from an args array.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.QrCodeResponse
import com.qualaro.robin.kotlin.data.network.MyAccountApi
import factory.RepositoryFactory
import network.ApiCall
import okhttp3.ResponseBody

interface MyAccountRepository {
    fun getQrCode(): ApiCall<QrCodeResponse>
    fun getOrders(): ApiCall<ResponseBody>

    companion object Factory : RepositoryFactory<MyAccountRepository>() {
        // Expects a Context at args[0] and a MyAccountApi at args[1]; a missing or wrong-typed
        // entry, or any other exception, surfaces as a RuntimeException carrying only the message
        // text, without the original exception as cause.
        override fun create(args: Array<out Any?>): MyAccountRepository {
            try {
                val context = (args[0] as? Context)
                    ?: throw IllegalArgumentException("args[0] must be a Context")

                val api = args[1] as? MyAccountApi
                    ?: throw IllegalArgumentException("args[1] must be a MyAccountRepository")

                return MyAccountRepositoryImpl(
                    context,
                    api
                )
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
