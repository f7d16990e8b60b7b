/*
 * Declares the client-level network operations, each returned as an ApiCall, and a factory that
 * assembles ClientRepositoryImpl from an argument array. The array holds a Context at index 0 and
 * a ClientApi at index 1, and callers reach the factory through FACTORY.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.qualaro.robin.kotlin.data.model.response.Client
import com.qualaro.robin.kotlin.data.model.response.ForceUpdateResponse
import com.qualaro.robin.kotlin.data.model.response.InAppPushNotificationResponse
import com.qualaro.robin.kotlin.data.model.response.PushNotificationResponse
import com.qualaro.robin.kotlin.data.network.ClientApi
import network.ApiCall
import factory.RepositoryFactory
import okhttp3.ResponseBody
import request.PushNotificationRequest

interface ClientRepository2 {
    /**
     * The results of searchClients and getClientConfig are declared non-nullable, while the other
     * three operations allow null.
     */
    fun searchClients(query: String): ApiCall<LiveData<List<Client>>>
    fun getClientConfig(appId: String): ApiCall<ResponseBody>
    fun registerPushNotification(pushNotification: PushNotificationRequest): ApiCall<PushNotificationResponse?>
    fun getClientInfo(): ApiCall<ForceUpdateResponse?>
    fun getClientSettings(): ApiCall<InAppPushNotificationResponse?>

    object ClientRepositoryFactory : RepositoryFactory<ClientRepository2?>() {
        // Both arguments are type-checked in order, so a wrong Context fails before the API is
        // looked at. Every failure, including a too-short array, becomes a RuntimeException that
        // holds only the message text.
        override fun create(vararg args: Any?): ClientRepository2? {
            try {
                val context =
                    if (args.get(0) is Context) args.get(0) as Context else throw IllegalArgumentException(
                        "args[0] must be a Context"
                    )
                val clientApi =
                    if (args.get(1) is ClientApi) args.get(1) as ClientApi else throw IllegalArgumentException(
                        "args[1] must be a ClientRepository"
                    )
                return ClientRepositoryImpl(context, clientApi)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

    companion object {
        val FACTORY: RepositoryFactory<ClientRepository2?> = ClientRepositoryFactory
    }
}
