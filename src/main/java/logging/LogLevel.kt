/*
 * ErrorLogger.logEvent writes ERROR through Log.e and any other level through Log.i.
 */
package logging

enum class LogLevel {
    ERROR,
    INFO
}
