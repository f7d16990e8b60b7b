/*
 * Model of one page-config addon, combining optional title styling, content config and DataItem
 * rows; every field except type may be absent.
 */
package models

/** One addon of the store's page config: its title, settings, rows and type (e.g. "simpleList"). */
class AddonItem(
    val name: String? = null,
    val type: String = "",
    val show: Boolean? = null,
    val title: Title? = null,
    val config: Config? = null,
    val data: List<DataItem>? = null,
) {
    /**
     * How the addon's heading is shown: its visibility, text or translation key, colour and size.
     */
    class Title(
        val showTitle: Boolean? = null,
        val name: String? = null,
        val translateKey: String? = null,
        val textColor: String? = null,
        val fontSize: Int? = null,
    )

    class Config(
        val content: String? = null,
        val finalHtml: String? = null,
        val padding: Int? = null,
        val fontSize: Int? = null,
        val textColor: String? = null,
        val textPadding: Int? = null,
        val showArrow: Boolean? = null,
        val showDivider: Boolean? = null,
    )
}
