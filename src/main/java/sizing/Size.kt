package sizing

/** The size an image is requested at. */
class Size(private val width: Dimension, private val height: Dimension) {
    /**
     * Each side is independent; one may be Undefined while the other is Pixels.
     */
    fun width(): Dimension = width

    fun height(): Dimension = height
}
