package sizing

/** One side of a requested size: a number of pixels, or undefined (the image's own). */
sealed class Dimension {
    /**
     * px is not checked, so zero or negative values pass through.
     */
    data class Pixels(val px: Int) : Dimension()

    object Undefined : Dimension()
}
