package app.imageloading

/** Whether a cache is used for a request. */
enum class CachePolicy(private val enabled: Boolean) {
    ENABLED(true),
    DISABLED(false),
    ;

    /**
     * ImageRequest and Options both default their policies to ENABLED.
     */
    fun isEnabled(): Boolean = enabled
}
