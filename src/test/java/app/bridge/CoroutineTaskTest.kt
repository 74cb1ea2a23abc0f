/*
 * Checks under Robolectric that a coroutine task whose background dispatch cannot be scheduled
 * logs that failure and still finishes.
 */
package app.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CoroutineTaskTest {
    @Test
    fun telemetrySchedulingFailureIsLoggedAndTheTaskCompletes() = runBlocking {
        // The cast lets the task object be handed to launch as its suspend block; join then waits
        // for it to end.
        @Suppress("UNCHECKED_CAST")
        launch(block = CoroutineTask(null, "https://observe.test", "proj", null, 3) as suspend CoroutineScope.() -> Unit).join()
        // ShadowLog records Android Log calls, and single() requires exactly one entry under the
        // tag.
        val log = ShadowLog.getLogsForTag("EasObserve").single()
        assertEquals("Failed to schedule background dispatch", log.msg)
        assertTrue(log.throwable is NullPointerException)
    }
}
