package common

/** How the app was opened. */
enum class LaunchType {
    /**
     * PUSH is the only launch kind this enum can name.
     */
    PUSH
}
