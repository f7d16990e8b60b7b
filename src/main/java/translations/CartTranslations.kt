package translations

/** Translation keys of the cart page's gift wrapper. */
object CartTranslations {
    /**
     * These return translation keys to look up, not the text shown.
     */
    fun title() = "cart_page_gift_wrapper_label_gift_title"
    fun priceLabel() = "cart_page_gift_wrapper_label_gift_price"
    fun addedTitle() = "cart_page_gift_wrapper_label_gift_added_title"
    fun addedDescription() = "cart_page_gift_wrapper_label_gift_added_description"
}
