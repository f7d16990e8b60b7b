/*
 * Sets up a second, separately named FirebaseApp called "Dispatch" from manifest meta-data, then
 * uses that app's installation ID and messaging token to register the device and post push events
 * to base URLs kept in AddonSettings. initFromConfig reads the "inHousePush" config block and
 * calls setupDispatchFirebase when in-house push is enabled. registerDevice and sendEvent both
 * need the "Dispatch" app to exist, because the fetch helpers look it up by name and only log when
 * it is absent. Network calls run on one shared companion scope, whose running calls are cancelled
 * when an observed lifecycle stops. sendEvent drops every event until a successful registration
 * sets AddonSettings.isDeviceRegistered, and that first registration then sends SESSION_STARTED
 * itself.
 */
package app.push

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.messaging.FirebaseMessaging
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.model.Order
import com.qualaro.model.User
import api.ApiProvider
import debug.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracking.LogCategory
import logging.LogLevel
import logging.LogTag
import reporting.ErrorLogger
import utils.LocaleUtils
import payload.DeviceRegistration
import payload.PushEvent
import java.io.IOException
import java.util.Locale

/**
 * Lifecycle observer whose only job is to cancel the push calls in flight; all push setup and API
 * calls live in the companion object.
 */
class PushLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Cancels only the children of the shared scope and not its SupervisorJob, so the scope stays
     * active and calls launched later still run.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        scope?.coroutineContext?.cancelChildren()
    }

    /**
     * All state and logic live here, so every observer instance, and any caller that never
     * registers one, shares the same scope and the same "Dispatch" app.
     */
    companion object {

        // Shared scope for the push API calls; its calls in flight are cancelled in onStop
        private var scope: CoroutineScope? = CoroutineScope(Dispatchers.Main + SupervisorJob())

        /**
         * A missing key, missing meta-data or failed lookup all come back as "", so one emptiness
         * check covers them all.
         */
        fun setupDispatchFirebase(context: Context) {
            val projectId = readMetaData(context, "dispatch_fcm_project_id")
            val fcmAppId  = readMetaData(context, "dispatch_fcm_appid")
            val apiKey    = readMetaData(context, "dispatch_fcm_api_key")

            try {
                // FirebaseApp.initializeApp throws if an app with the same name already exists, so
                // repeat calls stop here.
                if (isDispatchAppInitialized(context, "beforeSetup")) return

                if (projectId.isEmpty() || fcmAppId.isEmpty() || apiKey.isEmpty()) {
                    ErrorLogger.logEvent(
                        LogTag.HOME.value,
                        "setupDispatchFirebase",
                        JSONObject().apply {
                            put("projectId", projectId)
                            put("fcmAppId", fcmAppId)
                            put("apiKey", apiKey)
                        },
                        LogLevel.ERROR, LogCategory.ERROR_TRACKER
                    )
                    return
                }

                val options = FirebaseOptions.Builder()
                    .setProjectId(projectId)
                    .setApplicationId(fcmAppId)
                    .setApiKey(apiKey)
                    .build()

                // Must come before enableDeliveryExport, which looks up the app by the name
                // "Dispatch".
                FirebaseApp.initializeApp(context, options, "Dispatch")
                enableDeliveryExport()
                // The result is ignored; this call only logs the list of apps after setup.
                isDispatchAppInitialized(context, "afterSetup")

            } catch (e: IOException) {
                // Retries through initDispatchApp. That method checks for the app again first, so
                // if initializeApp had already succeeded before a later step threw, the app is not
                // initialized twice.
                initDispatchApp(context, projectId, fcmAppId, apiKey)
                ErrorLogger.logException(LogTag.HOME.value, "setupDispatchFirebase", e)
                e.printStackTrace()
            } catch (e: Exception) {
                initDispatchApp(context, projectId, fcmAppId, apiKey)
                ErrorLogger.logException(LogTag.HOME.value, "setupDispatchFirebase", e)
            }
        }

        // region Firebase helpers

        private fun isDispatchAppInitialized(context: Context, step: String): Boolean {
            // Logs every registered app under the given step label before the name check.
            val apps = FirebaseApp.getApps(context)
            ErrorLogger.logEvent(
                LogTag.SPLASH.value,
                "checkIfAlreadyExists:$step",
                JSONObject().put("listOfApps", apps),
                LogLevel.INFO, LogCategory.PERFORMANCE_METRICS
            )
            // Only the app name is compared, so any app named "Dispatch" counts, whatever options
            // it was built with.
            return apps.any { it.name == "Dispatch" }
        }

        private fun enableDeliveryExport() {
            // Failures are caught and logged here, so they never reach the retry path in
            // setupDispatchFirebase.
            try { Firebase.app("Dispatch").get(FirebaseMessaging::class.java).setDeliveryMetricsExportToBigQuery(true) }
            catch (e: Exception) { ErrorLogger.logException(LogTag.SPLASH.value, "enableFcmDataExport", e) }
        }

        /**
         * Initializes only when the app is still absent and all three values are non-empty;
         * otherwise it does nothing. Errors are logged and never rethrown.
         */
        private fun initDispatchApp(context: Context, projectId: String, fcmAppId: String, apiKey: String) {
            try {
                if (!isDispatchAppInitialized(context, "retrySetup") &&
                    projectId.isNotEmpty() && fcmAppId.isNotEmpty() && apiKey.isNotEmpty()
                ) {
                    val options = FirebaseOptions.Builder()
                        .setProjectId(projectId)
                        .setApplicationId(fcmAppId)
                        .setApiKey(apiKey)
                        .build()
                    FirebaseApp.initializeApp(context, options, "Dispatch")
                    ErrorLogger.logEvent(
                        LogTag.HOME.value,
                        "initDispatchApp",
                        JSONObject().put("status", "success"),
                        LogLevel.INFO, LogCategory.PERFORMANCE_METRICS
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.logEvent(
                    LogTag.HOME.value,
                    "initDispatchApp",
                    JSONObject().apply {
                        put("projectId", projectId)
                        put("fcmAppId", fcmAppId)
                        put("apiKey", apiKey)
                    },
                    LogLevel.ERROR, LogCategory.ERROR_TRACKER
                )
                e.printStackTrace()
            }
        }

        /**
         * A null metaData bundle throws inside the try and is turned into "", so callers never see
         * null.
         */
        private fun readMetaData(context: Context, propertyKey: String): String {
            return try {
                getAppInfo(context).metaData.getString(propertyKey) ?: ""
            } catch (e: Exception) { e.printStackTrace(); "" }
        }

        /**
         * On API 33 and above the ApplicationInfoFlags overload is used; older versions use the
         * deprecated int-flag overload.
         */
        private fun getAppInfo(context: Context): ApplicationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            else
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

        /**
         * The callback runs only when the task succeeds. If the "Dispatch" app is missing,
         * Firebase.app throws and the error is only logged, so the callback never runs and the
         * caller's work is skipped.
         */
        private fun fetchInstallId(callback: (String) -> Unit) {
            try {
                FirebaseInstallations.getInstance(Firebase.app("Dispatch"))
                    .getId()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            DebugLog.d("FCM DEVICE ID", task.result)
                            callback(task.result)
                        }
                    }
            } catch (e: Exception) { ErrorLogger.logException(LogTag.HOME.value, "getFirebaseInstallId", e) }
        }

        /**
         * Like fetchInstallId, except that a failed task logs its exception text. Success delivers
         * the current messaging token.
         */
        private fun fetchFcmToken(callback: (String) -> Unit) {
            try {
                Firebase.app("Dispatch")
                    .get(FirebaseMessaging::class.java)
                    .token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) callback(task.result)
                        else ErrorLogger.logEvent(
                            LogTag.HOME.value, "setupDispatchFirebase",
                            JSONObject().put("token result", task.exception?.toString()),
                            LogLevel.ERROR, LogCategory.ERROR_TRACKER
                        )
                    }
            } catch (e: Exception) { ErrorLogger.logException(LogTag.HOME.value, "getFirebaseToken", e) }
        }

        // endregion

        // region Push initialisation

        fun initFromConfig(context: Context) {
            // Runs only when the config has an "inHousePush" object. Missing keys keep the current
            // base URLs, and the migration flag defaults to false. inHousePushEnabled is only
            // logged here, not set.
            AddonSettings.addonConfigJson?.optJSONObject("inHousePush")?.let { push ->
                DebugLog.d("IN HOUSE ENABLED", AddonSettings.inHousePushEnabled)
                AddonSettings.dataMigrationEnabled = push.optBoolean("dataMigrationFromOnesignal", false)
                AddonSettings.inHouseEventsBaseUrl =
                    push.optString("eventsbaseUrl", AddonSettings.inHouseEventsBaseUrl)
                AddonSettings.inHouseRegisterBaseUrl =
                    push.optString("registerbaseUrl", AddonSettings.inHouseRegisterBaseUrl)
            }
            if (AddonSettings.inHousePushEnabled)
                // This extra catch keeps initFromConfig from throwing even if something escapes
                // setupDispatchFirebase's own handlers.
                try { setupDispatchFirebase(context) } catch (e: Exception) { e.printStackTrace() }
        }

        // endregion

        // region Permission

        fun hasNotificationPermission(context: Context): Boolean =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
            else ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

        // endregion

        // region Event / device API

        fun sendEvent(eventType: String, eventValue: String, source: String? = null) {
            // Events sent before registration are dropped, not queued, and no Firebase or network
            // work happens for them.
            if (!AddonSettings.isDeviceRegistered) return
            // The installation ID is fetched again for every event, and the API call is launched
            // from inside its completion callback.
            fetchInstallId { installId ->
                val pushEvent = PushEvent(eventType, eventValue, AppConstants.APP_ID, installId, source)
                // A null scope skips the call. Launched calls are cancelled by onStop.
                scope?.launch {
                    try {
                        ApiProvider.eventApi().trackEvent(
                            AddonSettings.inHouseEventsBaseUrl + "/events",
                            pushEvent
                        )
                        // PUSH_SOURCE is cleared only after a successful call whose type is not
                        // one of these three. For example, ORDER_COUNT clears it but
                        // PUSH_NOTIFICATION_CLICKED keeps it. If trackEvent throws, the clearing
                        // step is skipped.
                        if (eventType != "SESSION_STARTED" && eventType != "PUSH_NOTIFICATION_CLICKED" && eventType != "PUSH_NOTIFICATION_RECEIVED") {
                            AppConstants.PUSH_SOURCE = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        fun registerDevice(
            context: Context,
            location: Location?,
            state: String?,
            city: String?,
        ) {
            // In preview mode no registration happens, so isDeviceRegistered stays unchanged and
            // sendEvent keeps dropping events.
            if (AppConstants.HAS_PREVIEW_MODE_ENABLED) return
            // May be null and is passed on as is.
            val deviceName = Settings.Global.getString(context.contentResolver, "device_name")
            // networkCountryIso can be empty, for example with no network, and the empty string is
            // then sent unchanged.
            val countryCode = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .networkCountryIso.uppercase(Locale.ROOT)
            // The selected app language wins; the system default language is used only when it is
            // empty.
            val language = LocaleUtils.getselectedLanguage().ifEmpty { Locale.getDefault().language.toString() }
            // The installation ID is fetched first, then the token. If either fetch fails, nothing
            // is registered.
            fetchInstallId { fid ->
                fetchFcmToken { fToken ->
                    val lat = location?.latitude?.toString()
                    val lon = location?.longitude?.toString()
                    // An empty city falls back to the city of the user's default address
                    val resolvedCity = city?.ifEmpty { User.getCurrentUser()?.defaultAddress?.city }
                    // The current user is read when the callbacks fire, not when registerDevice is
                    // called.
                    val customerEmail = User.getCurrentUser()?.email
                    val customerName = User.getCurrentUser()?.name
                    val deviceRegistration = DeviceRegistration(
                        fid,
                        deviceName,
                        fToken,
                        AppConstants.APP_ID,
                        context.packageName,
                        "ANDROID",
                        language,
                        lat,
                        lon,
                        countryCode,
                        state,
                        resolvedCity,
                        customerEmail,
                        customerName,
                        hasNotificationPermission(context)
                    )
                    scope?.launch {
                        try {
                            val response = ApiProvider.eventApi().notificationRegister(
                                AddonSettings.inHouseRegisterBaseUrl + "/devices/register",
                                deviceRegistration,
                            )
                            // Only HTTP 200 counts as success. The flag is set before sendEvent
                            // because sendEvent returns early while the flag is false. Later
                            // successful registrations do not send SESSION_STARTED again.
                            if (response.code() == 200 && !AddonSettings.isDeviceRegistered) {
                                AddonSettings.isDeviceRegistered = true
                                sendEvent("SESSION_STARTED", System.currentTimeMillis().toString())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * Each value goes out as its own sendEvent, so each one is dropped while the device is
         * unregistered.
         */
        fun trackOrder(order: Order?) {
            User.getCurrentUser()?.defaultAddress?.zipcode
                ?.takeIf { it.isNotBlank() }
                ?.let { sendEvent("DEFAULT_ZIPCODE", it) }

            // For an order with three items this sends ORDER_COUNT "3", then three PRODUCT_ORDERED
            // events, then LAST_ORDERED_ZIPCODE if the shipping zipcode is not blank. A null order
            // sends only the default zipcode.
            order?.let {
                sendEvent("ORDER_COUNT", it.orderedItems.size.toString())
                it.orderedItems?.forEach { item -> sendEvent("PRODUCT_ORDERED", item.productID) }
                it.shippingAddress?.zipcode?.takeIf { zip -> zip.isNotBlank() }
                    ?.let { zip -> sendEvent("LAST_ORDERED_ZIPCODE", zip) }
            }
        }

        // endregion
    }
}
