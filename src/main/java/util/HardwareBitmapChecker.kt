package util

import sizing.Size

/** Says whether a hardware bitmap may be used. */
interface HardwareBitmapChecker {
    /**
     * No size here: off the main thread only the API level decides.
     */
    fun allowOnWorkerThread(): Boolean

    fun allowOnMainThread(size: Size): Boolean
}
