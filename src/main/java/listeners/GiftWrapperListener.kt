package listeners

/** Told when the gift wrapper is added to or removed from the cart. */
interface GiftWrapperListener {
    /**
     * Neither callback carries any data about the wrapper or the cart.
     */
    fun onGiftWrapperAdded()
    fun onGiftWrapperRemoved()
}
