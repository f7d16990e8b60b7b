package app.imageloading

/** Extra values a request carries, read by key (see Css.kt and VideoFrame.kt). */
class Parameters(private val values: Map<String, Any?>) {
    /**
     * Null both for a missing key and for a key mapped to null.
     */
    fun value(key: String): Any? = values[key]
}
