package network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A deferred API call: nothing runs until [start], which runs [execute] on the work context and
 * hands the result, or the failure, to the caller on the result dispatcher.
 */
abstract class ApiCall<T>(
    coroutineContext: CoroutineContext = Dispatchers.Default,
    dispatcher: CoroutineContext = Dispatchers.Main
) {
    private val workContext = coroutineContext
    private val resultContext = dispatcher

    abstract suspend fun execute(): T

    /** Runs the call; cancelling the returned job drops the result. */
    fun start(onResult: (T) -> Unit, onError: (Throwable) -> Unit = {}): Job =
        CoroutineScope(resultContext).launch {
            val result = try {
                withContext(workContext) { execute() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
                return@launch
            }
            // Runs outside the try, so an exception thrown by onResult never reaches onError.
            onResult(result)
        }
}
