package translations

/** Translation keys of the live sale's nickname sheet. */
object NicknameTranslations {
    /**
     * Each function returns only the key; the shown text comes from the store's translations.
     */
    fun title() = "live_sale_page_what_should_we_call_you"
    fun hint() = "live_sale_page_hint_nick_name"
    fun alternativeName() = "live_sale_page_lable_alternative_name_for_chat"
    fun saveAndContinue() = "live_sale_page_button_save_and_continue"
    fun skip() = "live_sale_page_button_skip"
}
