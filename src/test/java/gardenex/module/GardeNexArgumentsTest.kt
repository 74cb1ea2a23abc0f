/*
 * Starts the app through the metrics helpers and calls the GardeNex module twice: runBridge with a
 * clock map and a limits map, which returns a 36-character key, and run with a non-numeric
 * timeoutMs, which fails with an argument cast error before reaching the runtime.
 */
package gardenex.module

import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GardeNexArgumentsTest {
    @Test
    fun clockAndLimitsMapsReachTheRuntimeAndABadLimitIsRefusedBeforeIt() {
        val app = startApp()
        // Limits are passed as doubles, the form JS numbers arrive in.
        val limits = mapOf("timeoutMs" to 1000.0, "memoryBytes" to 1048576.0)
        val key = app.value("GardeNex", "runBridge", "1", "", "", mapOf("startedAt" to 0.0, "seed" to 7.0), limits)
        assertEquals(36, (key as String).length)
        // A string where a number is expected is rejected with an error starting
        // ERR_ARGUMENT_CAST.
        val refused = app.call("GardeNex", "run", "1", "", mapOf("timeoutMs" to "soon")).error!!
        assertTrue(refused, refused.startsWith("ERR_ARGUMENT_CAST"))
    }
}
