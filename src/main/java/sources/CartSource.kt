package sources

/** Where a cart change comes from. */
enum class CartSource(private val source: String) {
    CART("cart");

    /**
     * Returns the lower-case wire string, not the constant name.
     */
    fun value() = source
}
