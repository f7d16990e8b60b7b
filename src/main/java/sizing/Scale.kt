package sizing

/** How an image is fitted into the requested size. */
enum class Scale {
    /**
     * A when over Scale must cover both FILL and FIT.
     */
    FILL,
    FIT,
}
