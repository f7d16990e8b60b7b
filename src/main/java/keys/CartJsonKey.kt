package keys

/** Keys of the JSON sent with cart changes. */
enum class CartJsonKey(private val key: String) {
    CAUSE_OF_REMOVE("causeOfRemove");

    /**
     * value() is the key sent, not the constant name CAUSE_OF_REMOVE.
     */
    fun value() = key
}
