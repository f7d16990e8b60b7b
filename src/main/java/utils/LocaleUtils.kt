package utils

import org.json.JSONArray
import org.json.JSONObject

/** The app language and the store's translations for it. */
object LocaleUtils {
    /**
     * Starts as "en" with no translations, so every lookup gives its default; a key mapped to an
     * empty text also gives the default.
     */
    var selectedLanguage: String = "en"
    /** Translations of the selected language, key to text. */
    var translations: JSONObject = JSONObject()

    fun getselectedLanguage(): String = selectedLanguage

    /** The translation of key, or default when there is none. */
    fun fetchTranslation(key: String?, default: String?): String =
        key?.let { translations.optString(it) }?.takeIf { it.isNotEmpty() } ?: default ?: ""

    /** Replaces each {{key}} in the HTML with its translation; keys without one stay. */
    fun translateHtml(html: String, data: JSONArray): String =
        Regex("\\{\\{([^{}]+)\\}\\}").replace(html) { fetchTranslation(it.groupValues[1].trim(), it.value) }
}
