/*
 * Named log sources, each paired with the string value it carries.
 */
package utils

object LogConstants {
    enum class LogSource(val value: String) {
        KLAVIYO("klaviyo")
    }
}
