/*
 * Handles uncaught coroutine exceptions for Klaviyo calls. It reports each throwable to
 * errorReporter and then records it in SessionInfo as a failed Klaviyo API call at error level.
 */
package app.analytics.klaviyo

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.errorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.LogLevel
import tracking.LogCategory
import utils.LogConstants
import utils.SessionInfo

/**
 * The context stores this element under the key passed in, and kotlinx coroutines look up a
 * handler by CoroutineExceptionHandler.Key.
 */
class KlaviyoExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        errorReporter.reportException(exception, true)

        val logType = LogConstants.LogSource.KLAVIYO.value
        val message = exception.toString()

        // Logs the Klaviyo URL, status 0 and the exception's toString text in the error-tracker
        // category; the five remaining text fields are left as empty strings.
        SessionInfo.logApiCall(
            logType,
            AddonSettings.klaviyoUrl,
            0,
            true,
            message,
            AppConstants.EMPTY_STRING,
            AppConstants.EMPTY_STRING,
            AppConstants.EMPTY_STRING,
            AppConstants.EMPTY_STRING,
            AppConstants.EMPTY_STRING,
            LogLevel.ERROR,
            LogCategory.ERROR_TRACKER,
        )
    }
}
