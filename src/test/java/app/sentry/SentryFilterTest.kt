/*
 * Tests the two SentryFilter steps on their own: breadcrumb filtering and stack frame scrubbing.
 */
package app.sentry

import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SentryFilterTest {
    private fun crumb(category: String, message: String) = Breadcrumb(Date()).apply {
        this.category = category
        this.message = message
        level = SentryLevel.ERROR
    }

    @Test
    fun onlyAllowedDiagnosticCrumbsPassWithoutTheirData() {
        val original = crumb("app.diagnostic", "Diagnostics enabled")
        val kept = SentryFilter.filterCrumb(original)!!
        assertEquals("Diagnostics enabled", kept.message)
        assertEquals(SentryLevel.INFO, kept.level)
        // The allowed crumb comes back with its message and timestamp, but with its level lowered
        // from ERROR to INFO.
        assertEquals(original.timestamp, kept.timestamp)

        assertNull(SentryFilter.filterCrumb(crumb("http", "Diagnostics enabled")))
        // Both the category and the message must match; either one alone gives null.
        assertNull(SentryFilter.filterCrumb(crumb("app.diagnostic", "user typed a password")))
    }

    @Test
    fun scrubbedFramesKeepOnlyWhereTheyRan() {
        val frame = SentryStackFrame().apply {
            X = "/data/app/x.js"
            x = "secret()"
            vars = mapOf("token" to "t")
        }
        SentryFilter.scrubFrames(SentryStackTrace().apply { frames = listOf(frame) })
        // Scrubbing changes the frame object in place, clearing X, x and vars.
        assertNull(frame.X)
        assertNull(frame.x)
        assertNull(frame.vars)
        // A null trace must pass without throwing.
        SentryFilter.scrubFrames(null)
    }
}
