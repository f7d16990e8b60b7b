package util

import android.os.Build
import sizing.Dimension
import sizing.Size

object HardwareBitmapCheckers {
    /** The largest side, in pixels, of a texture every GPU takes. */
    private const val MAX_SIDE = 4096

    /**
     * Hardware bitmaps are allowed from API 26 on; on the main thread only for a size whose known sides are at
     * most MAX_SIDE pixels (an undefined side is not held against it). A refusal for size is logged.
     */
    fun create(logger: Logger?): HardwareBitmapChecker =
        object : HardwareBitmapChecker {
            override fun allowOnWorkerThread(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

            override fun allowOnMainThread(size: Size): Boolean {
                // An undefined side always passes, so Size(Pixels(5000), Undefined) is refused for
                // its width alone.
                if (!fits(size.width()) || !fits(size.height())) {
                    logger?.log("HardwareBitmapChecker", "Hardware bitmap refused: a side is over $MAX_SIDE px.")
                    return false
                }
                // A size that fits still needs API 26, as on a worker thread.
                return allowOnWorkerThread()
            }
        }

    /**
     * Exactly 4096 px still fits; 4097 px does not.
     */
    private fun fits(dimension: Dimension): Boolean = dimension !is Dimension.Pixels || dimension.px <= MAX_SIDE
}
