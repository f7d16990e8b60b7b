/*
 * Wraps each client-facing ClientApi request in a fresh anonymous ApiCall whose suspending execute
 * awaits the Deferred the API returns. The repository keeps no state between calls, so every
 * invocation gets its own execute body and its own holders. Three calls pass Dispatchers.Default
 * as coroutineContext and Dispatchers.Main as dispatcher, while getClientInfo and
 * getClientSettings use ApiCall's no-argument constructor. The configuration request reads
 * language, auth token and session id from LocaleUtils and SessionInfo when execute runs, so those
 * must be set before then.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.Client
import com.qualaro.robin.kotlin.data.model.response.ForceUpdateResponse
import com.qualaro.robin.kotlin.data.model.response.InAppPushNotificationResponse
import com.qualaro.robin.kotlin.data.model.response.PushNotificationResponse
import com.qualaro.robin.kotlin.data.network.ClientApi
import kotlinx.coroutines.Dispatchers
import network.ApiCall
import session.SessionInfo
import okhttp3.ResponseBody
import request.PushNotificationRequest
import utils.LocaleUtils

class ClientRepositoryImpl (
    private val context: Context,
    private val clientApi: ClientApi

) : ClientRepository2 {

    override fun searchClients(query: String): ApiCall<LiveData<List<Client>>> {
        return object : ApiCall<LiveData<List<Client>>>(
            coroutineContext = Dispatchers.Default,
            dispatcher = Dispatchers.Main
        ) {
            // This is your source of truth.
            private val clientListLiveData = MutableLiveData<List<Client>>()

            override suspend fun execute(): LiveData<List<Client>> {
                val deferred = clientApi.getClientListAsync(query)
                val result = deferred.await()
                // postValue hands the update to the main thread, so the LiveData returned next may
                // still hold no value when first read; observers get the apps list once the post
                // is delivered.
                clientListLiveData.postValue(result.apps)
                return clientListLiveData
            }
        }
    }

    override fun getClientConfig(appId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(
            coroutineContext = Dispatchers.Default,
            dispatcher = Dispatchers.Main
        ) {
            /**
             * AddonSettings.developerModeEnabled is read when execute runs, not when
             * getClientConfig is called, so toggling it in between changes which endpoint is hit.
             */
            override suspend fun execute(): ResponseBody {
                // Developer mode sends a fixed true flag and no app version; the normal path sends
                // AppConstants.QUALARO_VERSION instead, so the two endpoints take different argument
                // lists.
                return if (AddonSettings.developerModeEnabled) {
                    clientApi.getDevStoreDetailsAsync(
                        appId,
                        LocaleUtils.getselectedLanguage(),
                        true,
                        SessionInfo.authToken,
                        SessionInfo.sessionId
                    ).await()
                } else {
                    clientApi.getStoreDetailsAsync(
                        appId,
                        AppConstants.QUALARO_VERSION,
                        LocaleUtils.getselectedLanguage(),
                        SessionInfo.authToken,
                        SessionInfo.sessionId
                    ).await()
                }
            }
        }
    }

    override fun registerPushNotification(pushNotification: PushNotificationRequest)
            : ApiCall<PushNotificationResponse?> {

        return object : ApiCall<PushNotificationResponse?>(
            coroutineContext = Dispatchers.Default,
            dispatcher = Dispatchers.Main
        ) {
            /**
             * Narrows the nullable type argument of the ApiCall to a non-null return, which Kotlin
             * allows for overrides, so this body itself never yields null.
             */
            override suspend fun execute(): PushNotificationResponse {
                return clientApi.sendPushNotificationAsync(pushNotification).await()
            }
        }
    }

    /**
     * The return type ApiCall<ForceUpdateResponse?> is inferred from the anonymous object's
     * supertype, and the request carries the current AppConstants.QUALARO_VERSION.
     */
    override fun getClientInfo() = object : ApiCall<ForceUpdateResponse?>() {

        override suspend fun execute(): ForceUpdateResponse? {
            return clientApi.getForceUpdateStatus(AppConstants.QUALARO_VERSION).await()
        }
    }

    override fun getClientSettings() = object : ApiCall<InAppPushNotificationResponse?>() {

        override suspend fun execute(): InAppPushNotificationResponse? {
            // Keyed by the constant AppConstants.APP_ID rather than a caller-supplied id, so every
            // call queries the same app.
            return clientApi.getInAppPushNotificationsDetails(AppConstants.APP_ID).await()
        }
    }
}
