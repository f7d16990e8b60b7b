/*
 * Checks under Robolectric that ApiCall runs execute off the main looper's thread and hands
 * results and failures to its callbacks on that thread; awaitOnMain starts each call and idles the
 * main looper until one callback fires.
 */
package network

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitOnMain

@RunWith(RobolectricTestRunner::class)
class ApiCallTest {
    @Test
    fun runsExecuteOffTheMainThreadAndHandsTheResultBackOnIt() {
        val main = Looper.getMainLooper().thread
        var workThread: Thread? = null
        var resultThread: Thread? = null
        val call = object : ApiCall<String>() {
            override suspend fun execute(): String {
                workThread = Thread.currentThread()
                return "done"
            }
        }
        val result = call.awaitOnMain()
        assertEquals("done", result)
        assertNotEquals(main, workThread)
        call.start({ resultThread = Thread.currentThread() })
        // Starts another call only to idle the main looper, so the callback from the start above
        // can run on it before the check.
        call.awaitOnMain()
        assertEquals(main, resultThread)
    }

    @Test
    fun handsAFailureToTheErrorCallback() {
        val call = object : ApiCall<String>() {
            override suspend fun execute(): String = throw IllegalStateException("boom")
        }
        // The failure callback stores the exception, and awaitOnMain's getOrThrow rethrows it
        // here.
        val error = runCatching { call.awaitOnMain() }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals("boom", error!!.message)
    }
}
