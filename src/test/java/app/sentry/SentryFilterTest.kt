package app.sentry

import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.protocol.B_2
import io.sentry.protocol.z_2
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SentryFilterTest {
    private fun crumb(category: String, message: String) = Breadcrumb(Date()).apply {
        p0 = category
        Y = message
        r0 = SentryLevel.ERROR
    }

    @Test
    fun onlyAllowedDiagnosticCrumbsPassWithoutTheirData() {
        val original = crumb("app.diagnostic", "Diagnostics enabled")
        val kept = SentryFilter.filterCrumb(original)!!
        assertEquals("Diagnostics enabled", kept.Y)
        assertEquals(SentryLevel.INFO, kept.r0)
        assertEquals(original.timestamp, kept.timestamp)

        assertNull(SentryFilter.filterCrumb(crumb("http", "Diagnostics enabled")))
        assertNull(SentryFilter.filterCrumb(crumb("app.diagnostic", "user typed a password")))
    }

    @Test
    fun scrubbedFramesKeepOnlyWhereTheyRan() {
        val frame = z_2().apply {
            X = "/data/app/x.js"
            x = "secret()"
            r0 = mapOf("token" to "t")
        }
        SentryFilter.scrubFrames(B_2().apply { x = listOf(frame) })
        assertNull(frame.X)
        assertNull(frame.x)
        assertNull(frame.r0)
        SentryFilter.scrubFrames(null)
    }
}
