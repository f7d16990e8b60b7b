/*
 * Declares the single notification fetch operation and a factory, exposed as FACTORY, that builds
 * NotificationRepositoryImpl from a Context at index 0 and a NotificationApi at index 1 of its
 * argument array.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.NotificationResponse
import com.qualaro.robin.kotlin.data.network.NotificationApi
import network.ApiCall
import factory.RepositoryFactory

interface NotificationRepository {
    fun fetchNotifications(firstOpenTime: String, appId: String): ApiCall<NotificationResponse?>?

    object NotificationRepositoryFactory : RepositoryFactory<NotificationRepository?>() {
        // Any exception thrown while checking or indexing the arguments is replaced by a
        // RuntimeException. Its message is the original message, or the text "null" when there was
        // none.
        override fun create(vararg args: Any?): NotificationRepository? {
            try {
                val context =
                    if (args.get(0) is Context) args.get(0) as Context else throw IllegalArgumentException(
                        "args[0] must be a Context"
                    )
                val notificationApi =
                    if (args.get(1) is NotificationApi) args.get(1) as NotificationApi else throw IllegalArgumentException(
                        "args[1] must be a NotificationRepsitory"
                    )
                return NotificationRepositoryImpl(context, notificationApi)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

    companion object {
        val FACTORY: RepositoryFactory<NotificationRepository?> = NotificationRepositoryFactory
    }
}
