/*
 * Drives the CrashReporting module end to end and inspects what Sentry writes to the outbox folder
 * under the cache dir. Consent, configure and the uncaught exception path decide whether an event
 * is written at all. When an event is written, only the allowed breadcrumbs remain, and stack
 * frames keep little more than where they ran. error() builds an event whose frame carries extra
 * fields, so the kept JSON can show that they are gone.
 */
package app.sentry

import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryException
import io.sentry.SentryLevel
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import java.io.File
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private fun crumb(category: String, message: String) = Breadcrumb(Date()).apply {
        this.category = category
        this.message = message
        level = SentryLevel.ERROR
    }

    private fun error() = SentryEvent(listOf(SentryException("TypeError", "x is undefined", SentryStackTrace().apply {
        frames = listOf(SentryStackFrame().apply {
            function = "render"
            lineno = 12
            X = "/data/app/index.android.bundle"
            x = "secret(token)"
            y = listOf("before")
            s0 = listOf("after")
            vars = mapOf("token" to "t")
        })
    })))

    @Test
    fun configuredReportingKeepsFilteredScrubbedErrorsOnlyWithConsent() {
        val host = startApp()
        host.value("CrashReporting", "setConsent", false)
        // Without consent, captureEvent returns the empty id and nothing reaches the outbox.
        host.value("CrashReporting", "configure", "0.25", false, "warn")
        // The folder is deleted first, so the existence checks only see files written by this
        // test.
        val outbox = File(host.reactContext.cacheDir, "sentry/outbox").apply { deleteRecursively() }
        Sentry.addBreadcrumb(crumb("app.diagnostic", "Diagnostics enabled"))
        assertEquals(SentryId.EMPTY_ID, Sentry.captureEvent(error()))
        assertFalse(outbox.exists())
        assertEquals(mapOf("isEnabled" to false), host.value("CrashReporting", "getStatus"))

        host.value("CrashReporting", "setConsent", true)
        assertEquals(mapOf("isEnabled" to true), host.value("CrashReporting", "getStatus"))
        Sentry.addBreadcrumb(crumb("http", "GET /account?token=t"))
        Sentry.addBreadcrumb(crumb("app.diagnostic", "Diagnostics enabled"))
        val id = Sentry.captureEvent(error())
        // With consent, the event is written as a single file named by its id.
        assertEquals(listOf("$id.json"), outbox.list()!!.toList())
        val kept = JSONObject(File(outbox, "$id.json").readText())
        val crumbs = kept.getJSONArray("breadcrumbs")
        // Only one crumb remains. The http one is filtered out, and the diagnostic one added
        // before consent is not in the event either. The kept crumb's ERROR level is lowered to
        // info.
        assertEquals(1, crumbs.length())
        assertEquals("Diagnostics enabled", crumbs.getJSONObject(0).getString("message"))
        assertEquals("info", crumbs.getJSONObject(0).getString("level"))
        val exception = kept.getJSONObject("exception").getJSONArray("values").getJSONObject(0)
        assertEquals("TypeError", exception.getString("type"))
        val frame = exception.getJSONObject("stacktrace").getJSONArray("frames").getJSONObject(0)
        // Of the frame's fields, only function and lineno remain after scrubbing.
        assertEquals("""{"function":"render","lineno":12}""", frame.toString())
    }

    /** Goes [depth] calls deep, then sleeps interrupted: the thrower is a native frame. */
    private fun deep(depth: Int) {
        // deep is not marked tailrec, so each level keeps its own stack frame.
        if (depth > 0) return deep(depth - 1)
        Thread.currentThread().interrupt()
        // The interrupt flag set just before makes sleep throw InterruptedException at once.
        Thread.sleep(1)
    }

    @Test
    fun uncaughtExceptionIsKeptOnlyWithErrorHandlerAndConsentThenHandedOn() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val handed = ArrayList<Throwable>()
        // This handler collects every crash that CrashReporting passes on; the saved handler is
        // put back in finally, so other tests are not affected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed.add(e) }
        try {
            val host = startApp()
            val outbox = File(host.reactContext.cacheDir, "sentry/outbox")
            fun crash(): List<String> {
                outbox.deleteRecursively()
                // Running deep on a new thread leaves the exception uncaught, and join waits, so
                // the outbox is read only after handling ends.
                Thread { deep(150) }.apply { start(); join() }
                return outbox.list().orEmpty().toList()
            }
            host.value("CrashReporting", "setConsent", true)
            host.value("CrashReporting", "configure", "1", true, "error")
            val kept = JSONObject(File(outbox, crash().single()).readText())
            assertEquals("fatal", kept.getString("level"))
            val exception = kept.getJSONObject("exception").getJSONArray("values").getJSONObject(0)
            assertEquals("java.lang.InterruptedException", exception.getString("type"))
            val frames = exception.getJSONObject("stacktrace").getJSONArray("frames")
            // Although the thread goes more than 150 calls deep, the kept trace holds exactly 100
            // frames, with the throwing sleep last at index 99 and a deep call at 98.
            assertEquals(100, frames.length())
            val thrower = frames.getJSONObject(99)
            assertEquals(listOf("java.lang.Thread", true, true), listOf(thrower.getString("module"), thrower.getString("function").startsWith("sleep"), thrower.getBoolean("native")))
            // The native frame carries no line number, and the Java frame carries no abs_path.
            assertFalse(thrower.has("lineno"))
            val caller = frames.getJSONObject(98)
            assertEquals(listOf(javaClass.name, "deep", true), listOf(caller.getString("module"), caller.getString("function"), caller.getInt("lineno") > 0))
            assertFalse(caller.has("abs_path"))

            host.value("CrashReporting", "setConsent", false)
            // With consent off, or with the second configure argument false, a crash leaves no
            // file. Each of the three crashes still reaches the previous handler.
            assertEquals(emptyList<String>(), crash())
            host.value("CrashReporting", "setConsent", true)
            host.value("CrashReporting", "configure", "1", false, "error")
            assertEquals(emptyList<String>(), crash())
            assertEquals(List(3) { InterruptedException::class.java }, handed.map { it.javaClass })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun diagnosticsToggleIsSetAndReadThroughCrashReporting() {
        val host = startApp()
        host.value("CrashReporting", "setDiagnosticsEnabled", true)
        assertEquals(true, host.value("CrashReporting", "isDiagnosticsEnabled"))
        // The async setter resolves with null, and the toggle reads back false afterwards.
        assertNull(host.value("CrashReporting", "setDiagnosticsEnabledAsync", false))
        assertEquals(false, host.value("CrashReporting", "isDiagnosticsEnabled"))
    }
}
