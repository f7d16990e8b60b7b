package util

/** Where the image internals write what they decide. */
fun interface Logger {
    /**
     * tag names the part that decided, as in "HardwareBitmapChecker".
     */
    fun log(tag: String, message: String)
}
