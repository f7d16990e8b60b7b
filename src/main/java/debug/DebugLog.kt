/*
 * Wraps Logcat debug output and a private SharedPreferences file named debug_log, which is fetched
 * from the application on each access.
 */
package debug

import android.content.Context
import android.util.Log
import com.qualaro.robin.kotlin.MyApplication

/** Debug logging and a few small values kept across launches. */
object DebugLog {
    private const val PREFS = "debug_log"

    fun d(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    fun save(key: String, value: String) {
        prefs().edit().putString(key, value).apply()
    }

    /**
     * Returns default when the key is absent or its stored value is null.
     */
    fun load(key: String, default: Any?): Any? = prefs().all[key] ?: default

    private fun prefs() = MyApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
