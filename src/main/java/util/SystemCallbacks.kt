package util

/** The device state the image internals read, supplied by the image loader. */
fun interface SystemCallbacks {
    /**
     * While false, image options are made with network reads disabled.
     */
    fun isOnline(): Boolean
}
