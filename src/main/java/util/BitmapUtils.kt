package util

import android.graphics.Bitmap
import android.os.Build

/**
 * The version check runs first, so HARDWARE is never read below API 26.
 */
object BitmapUtils {
    /** True for Bitmap.Config.HARDWARE, which exists from API 26 on. */
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
