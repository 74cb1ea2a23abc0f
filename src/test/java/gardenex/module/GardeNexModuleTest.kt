/*
 * Drives the GardeNex module through a started app. One-shot runs must return a script's result as
 * text, or null, and are held to time, result, log and memory limits. Bridges must answer
 * delivered texts until they are cancelled, fail or are torn down. Before each test, start builds
 * a fresh app whose event listener pushes each onMessage body's message into a blocking queue.
 * Bridge tests poll that queue with timeouts and find a bridge's worker thread by the name
 * GardeNex- plus the key that runBridge returns, so they can join it.
 */
package gardenex.module

import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Runs in a process of its own (pom), methods by name: the first test has the process's first runs. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GardeNexModuleTest {
    /**
     * Set anew by start before every test, so no test sees another's app.
     */
    private lateinit var app: AppContext
    /**
     * Filled on whichever thread emits the event and drained by the test thread. The queue is
     * unbounded and is never cleared between tests.
     */
    private val messages = LinkedBlockingQueue<Any?>()

    @Before
    fun start() {
        app = startApp()
        // Only onMessage events are queued; others are dropped. The body is forced non-null, so an
        // onMessage with no body throws in the listener.
        app.eventListener = expo.modules.kotlin.EventListener { _, name, body -> if (name == "onMessage") messages.add(body!!["message"]) }
    }

    /**
     * The timeout must be given; the result and log limits default to 100 bytes and memory to
     * 64,000,000. For example, limits(1000, 4, 5) allows a 4-byte result and a 5-byte log.
     */
    private fun limits(timeoutMs: Int, maxResultBytes: Int = 100, maxLogBytes: Int = 100, memoryBytes: Int = 64_000_000) =
        mapOf("timeoutMs" to timeoutMs, "memoryBytes" to memoryBytes, "maxResultBytes" to maxResultBytes, "maxLogBytes" to maxLogBytes)

    /**
     * Starts a bridge with a prelude that defines host.tag as 'echo ', the input "data", startedAt
     * 5e9 and a 10 s timeout, and returns the bridge's key. With that startedAt,
     * Math.floor(Date.now() / 1e9) in a script gives 5.
     */
    private fun bridge(source: String) =
        app.value("GardeNex", "runBridge", source, "const host = { tag: 'echo ' };", "data", mapOf("startedAt" to 5e9, "seed" to 1.0), limits(10_000)) as String

    /**
     * single throws unless exactly one live thread has this name, so it must be called while the
     * bridge is still running.
     */
    private fun bridgeThread(key: String) = Thread.getAllStackTraces().keys.single { it.name == "GardeNex-$key" }

    @Test
    fun aFirstRunInTheProcessIsChargedForItsScriptAlone() {
        // These memory budgets, 8,000,000 and 4,000,000 bytes, are far below the 64,000,000
        // default and must still hold for the process's first runs.
        assertEquals("3", app.value("GardeNex", "run", "input.length", "abc", limits(1000, memoryBytes = 8_000_000)))
        assertEquals("bb", app.value("GardeNex", "run", "/a(b+)c/.exec(input)[1]", "abbc", limits(1000, memoryBytes = 4_000_000)))
        // The en-US locale groups thousands, so 1234.5 formats as 1,234.5.
        assertEquals("1,234.5", app.value("GardeNex", "run", "(1234.5).toLocaleString('en-US')", "", limits(1000, memoryBytes = 4_000_000)))
    }

    @Test
    fun runGivesTheResultAndStopsAnEndlessLoop() {
        assertEquals("8", app.value("GardeNex", "run", "input.length * 2", "abcd", limits(1000)))
        // A script ending in undefined yields null, not a string.
        assertNull(app.value("GardeNex", "run", "undefined", "", limits(1000)))
        // The Java.type lookup must throw inside the script, so the catch turns it into the text
        // 'refused'.
        val host = "try { Java.type('java.lang.System').getProperty('user.home') } catch (e) { 'refused' }"
        assertEquals("refused", app.value("GardeNex", "run", host, "", limits(1000)))
        // The 50 ms limit must stop the loop, and the error message names that limit.
        val loop = app.call("GardeNex", "run", "while (true) {}", "", limits(50))
        assertTrue(loop.error, loop.error!!.contains("timed out after 50 ms"))
    }

    @Test
    fun runRefusesAResultLogOrAllocationPastItsLimit() {
        // The 4-character result exactly fills the 4-byte limit. The logged line counts 5 bytes, 4
        // characters plus one, which exactly fills the log limit.
        assertEquals("xxxx", app.value("GardeNex", "run", "console.log(input); input", "xxxx", limits(1000, 4, 5)))
        // One byte more than the result limit is rejected, and the error gives the size.
        assertTrue(app.call("GardeNex", "run", "input", "xxxxx", limits(1000, 4, 5)).error!!.contains("result of 5 bytes"))
        // Logging 5 characters counts 6 bytes, one past the limit of 5. The result 1 itself fits.
        assertTrue(app.call("GardeNex", "run", "console.log(input); 1", "xxxxx", limits(1000, 4, 5)).error!!.contains("log of 6 bytes"))
        // The timeout is 10 s, so the 1,000,000-byte memory limit, not the clock, must end this
        // ever-growing array.
        val grow = app.call("GardeNex", "run", "const a = []; while (true) a.push(input + a.length)", "x", limits(10_000, memoryBytes = 1_000_000))
        assertTrue(grow.error, grow.error!!.contains("memory limit of 1000000 bytes"))
    }

    @Test
    fun bridgeAnswersEachDeliveredTextUntilCancelled() {
        // The first message is "echo " + "data" + 5, with the 5 coming from startedAt as described
        // at bridge. After that, each received text is echoed back with the tag.
        val key = bridge("send(host.tag + input + Math.floor(Date.now() / 1e9)); while (true) send(host.tag + receive());")
        assertEquals("echo data5", messages.poll(5, TimeUnit.SECONDS))
        app.value("GardeNex", "deliver", key, "a")
        app.value("GardeNex", "deliver", key, "b")
        // Two deliveries are answered in the order they were sent.
        assertEquals("echo a", messages.poll(5, TimeUnit.SECONDS))
        assertEquals("echo b", messages.poll(5, TimeUnit.SECONDS))
        // The thread is taken before cancel, because once it has ended, bridgeThread could no
        // longer find it.
        val thread = bridgeThread(key)
        app.value("GardeNex", "cancel", key)
        thread.join(5_000)
        assertTrue(!thread.isAlive)
        // After cancel, a delivery to the old key produces no message within 100 ms.
        app.value("GardeNex", "deliver", key, "c")
        assertNull(messages.poll(100, TimeUnit.MILLISECONDS))
        // A bridge still running when the host tears its modules down is cancelled with them.
        val running = bridgeThread(bridge("while (true) send(host.tag + receive());"))
        // Tearing the app down must also end the bridge started on the line above.
        app.onDestroy()
        running.join(5_000)
        assertTrue(!running.isAlive)
    }

    @Test
    fun blockScopedBindingsTakeEachIterationsValue() {
        // const x takes a new value on each pass of the loop body.
        assertEquals("0,2,4", app.value("GardeNex", "run", "let o=[]; for (let i=0;i<3;i++){ const x=i*2; o.push(x) } o.join()", "", limits(5000)))
        // Each closure keeps its own iteration's i, so the result is 0,1,2 and not 3,3,3.
        assertEquals("0,1,2", app.value("GardeNex", "run", "const f=[]; for (let i=0;i<3;i++) f.push(() => i); f.map(g => g()).join()", "", limits(5000)))
        val classes = "class P { constructor(n) { this.n = n } } let s = 0; for (const p of [new P(1), new P(2)]) s += p.n; s"
        assertEquals("3", app.value("GardeNex", "run", classes, "", limits(5000)))
        // const m is bound anew on each pass of the endless loop, so each received text is echoed
        // exactly once.
        val key = bridge("while (true) { const m = receive(); send(host.tag + m) }")
        app.value("GardeNex", "deliver", key, "a")
        app.value("GardeNex", "deliver", key, "b")
        assertEquals("echo a", messages.poll(5, TimeUnit.SECONDS))
        assertEquals("echo b", messages.poll(5, TimeUnit.SECONDS))
        app.value("GardeNex", "cancel", key)
    }

    @Test
    fun bridgeFailureRejectsTheNextCall() {
        // The script throws right after its first receive, which ends the bridge with that error.
        val key = bridge("receive(); throw new Error('boom');")
        val thread = bridgeThread(key)
        app.value("GardeNex", "deliver", key, "go")
        // The join waits for the failure before the next delivery is tried.
        thread.join(5_000)
        // The bridge's error is reported on the next call to deliver, with the script's message in
        // it.
        assertTrue(app.call("GardeNex", "deliver", key, "again").error!!.contains("Error: boom"))
        // Cancelling a bridge that has already failed gives no error.
        assertNull(app.call("GardeNex", "cancel", key).error)
    }
}
