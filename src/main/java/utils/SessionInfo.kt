/*
 * Holds stateless helpers that read global system state, such as screen density or a toast, and a
 * call that packs an API call's details into a JSON event for ErrorLogger.
 */
package utils

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import logging.LogLevel
import org.json.JSONObject
import reporting.ErrorLogger
import tracking.LogCategory

/** Small UI helpers and the API-call log. */
object SessionInfo {
    /**
     * Uses the density of the system resources, not of any context, and truncates the product: 8
     * dp at density 2.75 gives 22.
     */
    fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun isImageUrl(url: String?): Boolean =
        url != null && Regex("^https?://\\S+\\.(png|jpe?g|gif|webp|svg)(\\?.*)?$", RegexOption.IGNORE_CASE).matches(url)

    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun logApiCall(
        source: String,
        url: String,
        statusCode: Int,
        isError: Boolean,
        message: String,
        request: String,
        response: String,
        headers: String,
        requestId: String,
        responseTime: String,
        level: LogLevel,
        category: LogCategory,
    ) {
        // Each argument is stored under a key of the same name; only source, level and category go
        // to logEvent separately, with the event name "apiCall".
        val data = JSONObject().put("url", url).put("statusCode", statusCode).put("isError", isError)
            .put("message", message).put("request", request).put("response", response).put("headers", headers)
            .put("requestId", requestId).put("responseTime", responseTime)
        ErrorLogger.logEvent(source, "apiCall", data, level, category)
    }
}
