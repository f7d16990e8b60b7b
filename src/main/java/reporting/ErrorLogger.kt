package reporting

import android.util.Log
import logging.LogLevel
import org.json.JSONObject
import tracking.LogCategory

/** Writes app events and exceptions to the device log, under the screen's tag. */
object ErrorLogger {
    fun logEvent(tag: String, name: String, data: JSONObject, level: LogLevel, category: LogCategory) {
        // category prints as its constant name and data as compact JSON.
        val message = "$category $name $data"
        if (level == LogLevel.ERROR) Log.e(tag, message) else Log.i(tag, message)
    }

    fun logException(tag: String, name: String, e: Throwable) {
        Log.e(tag, name, e)
    }
}
