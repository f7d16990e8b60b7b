package callbacks

/** Told when the nickname step is done, saved or skipped. */
interface NameInterface {
    /**
     * Takes no argument, so the listener cannot tell saving from skipping.
     */
    fun onComplete()
}
