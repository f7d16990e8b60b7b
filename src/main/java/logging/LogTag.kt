/*
 * Named log tags, each carrying its display string in value.
 */
package logging

enum class LogTag(val value: String) {
    HOME("Home"),
    SPLASH("Splash")
}
