package app.sentry

import expo.modules.kotlin.Promise
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SentryFilterTest {
    private fun crumb(category: String, message: String) = Breadcrumb().apply {
        this.category = category
        this.message = message
        level = SentryLevel.ERROR
        setData("path", "/secret")
    }

    @Test
    fun onlyAllowedDiagnosticCrumbsPassWithoutTheirData() {
        val original = crumb("app.diagnostic", "Diagnostics enabled")
        val kept = SentryFilter.filterCrumb(original)!!
        assertEquals("Diagnostics enabled", kept.message)
        assertEquals(SentryLevel.INFO, kept.level)
        assertEquals(original.timestamp, kept.timestamp)
        assertTrue(kept.data.isEmpty())

        assertNull(SentryFilter.filterCrumb(crumb("http", "Diagnostics enabled")))
        assertNull(SentryFilter.filterCrumb(crumb("app.diagnostic", "user typed a password")))
    }

    @Test
    fun scrubbedFramesKeepOnlyWhereTheyRan() {
        val frame = SentryStackFrame().apply {
            function = "run"
            absPath = "/data/app/x.js"
            contextLine = "secret()"
            vars = mapOf("token" to "t")
        }
        SentryFilter.scrubFrames(SentryStackTrace(listOf(frame)))
        assertEquals("run", frame.function)
        assertNull(frame.absPath)
        assertNull(frame.contextLine)
        assertNull(frame.vars)
        SentryFilter.scrubFrames(null)
    }

    @Test
    fun diagnosticsToggleFollowsJavaScript() {
        ActionDispatcher(0).invoke(arrayOf<Any?>(true))
        assertEquals(true, ActionDispatcher(1).invoke(arrayOf<Any?>()))
        BooleanPromiseHandler().invoke(arrayOf<Any?>(false), object : Promise {
            override fun resolve(value: Any?) {}
            override fun reject(code: String, message: String?, cause: Throwable?) {}
        })
        assertEquals(false, Diagnostics.isEnabled())
    }
}
