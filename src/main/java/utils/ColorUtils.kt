/*
 * Checks whether a string is a colour that Color.parseColor can read; null, or any exception
 * thrown while parsing, gives false.
 */
package utils

import android.graphics.Color

object ColorUtils {
    /** True when Color.parseColor accepts the value. */
    fun isValidColor(color: String?): Boolean {
        if (color == null) return false
        return try {
            Color.parseColor(color)
            true
        } catch (e: Exception) {
            false
        }
    }
}
