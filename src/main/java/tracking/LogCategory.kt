/*
 * Categories that ErrorLogger.logEvent puts, by name, at the start of each message.
 */
package tracking

enum class LogCategory {
    ERROR_TRACKER,
    PERFORMANCE_METRICS
}
