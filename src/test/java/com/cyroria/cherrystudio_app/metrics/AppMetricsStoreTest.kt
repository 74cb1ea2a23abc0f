/*
 * Drives the ExpoAppMetrics module of a started app through its JS-facing functions and checks
 * what it stores. That covers sessions with their logs and metrics, global attributes merged into
 * each record, crash reports written to disk and turned into logs on the next start, and the
 * attribute-merge rules of MetricsHub.openDatabase. The global attributes live in one shared
 * holder, which is why it is reset after every test.
 */
package com.cyroria.cherrystudio_app.metrics

import app.core.MetricsHub
import expo.modules.kotlin.AppContext
import host.ReactHostHolder
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppMetricsStoreTest {
    @After
    fun clearGlobalScope() = be.GlobalAttributes.current.set(emptyMap())

    @Test
    fun storesSessionLogsAndMetricsWithGlobalAttributes() {
        val host = startApp()
        val sessionId = host.value("ExpoAppMetrics", "startSession", "main")
        // The global env attribute set here is merged both into the log's attributes and into the
        // metric's params.
        host.value("ExpoAppMetrics", "setGlobalAttribute", "env", "prod")
        host.value("ExpoAppMetrics", "logEvent", "tap", mapOf("body" to "hello", "attributes" to mapOf("screen" to "home")))
        host.value("ExpoAppMetrics", "addMetric", mapOf("category" to "ui", "name" to "ttr", "value" to 12.5, "timestamp" to "2024-01-01T00:00:00Z"))

        // Each session comes as its JsDebugSession record's map.
        val session = (host.value("ExpoAppMetrics", "getAllSessions") as List<Map<String, Any?>>).single()
        // A session still open has a null endDate and no crash report.
        assertEquals(listOf(sessionId, "main", null, null), listOf("id", "type", "endDate", "crashReport").map(session::get))
        val log = (session["logs"] as List<Map<String, Any?>>).single()
        // The log's own screen attribute and the global env attribute both appear.
        assertEquals("hello" to mapOf("screen" to "home", "env" to "prod"), log["body"] to log["attributes"])
        val metric = (session["metrics"] as List<Map<String, Any?>>).single()
        assertEquals(12.5 to mapOf("env" to "prod"), metric["value"] to metric["params"])

        host.value("ExpoAppMetrics", "endSession")
        host.value("ExpoAppMetrics", "clearStorage")
        // After clearing, no sessions remain, whether ended or not.
        assertEquals(emptyList<Any>(), host.value("ExpoAppMetrics", "getAllSessions"))
    }

    @Test
    fun crashInSessionIsExportedOnNextStartKeepingFiveNewest() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val handed = ArrayList<Throwable>()
        // The default handler is swapped for one that records errors and is restored in finally,
        // so other tests keep the usual handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed.add(e) }
        try {
            // The module is created anew, so its crash handler hands on to the recording one.
            ReactHostHolder.host = null
            val host = startApp()
            val sessionId = host.value("ExpoAppMetrics", "startSession", "main")
            // The uncaught error on a new thread reaches the module's handler, which writes one
            // pending file and then passes the error on to the recording handler.
            Thread { throw IllegalStateException("boom") }.apply { start(); join() }
            assertEquals(listOf("boom"), handed.map { it.message })
            val pending = File(host.reactContext.noBackupFilesDir, "ExpoAppMetrics/pending-errors")
            assertEquals(1, pending.list()!!.size)
            // Six older files: the two oldest are past the cap of five, and old3 is broken.
            for (i in 0..5) {
                File(pending, "old$i.json").apply {
                    writeText(if (i == 3) "{" else """{"a":"2024-01-01T00:00:0${i}Z","b":"old$i","c":"m","d":"s","e":"$sessionId","f":"error"}""")
                    // Modified times of 1000 to 6000 ms make old0 the oldest. Together with the
                    // newer crash file, keeping five drops old0 and old1, and old3 is skipped as
                    // broken, which leaves old2, old4, old5 and the crash.
                    setLastModified(1000L * (i + 1))
                }
            }

            // The Expo host of the next start creates its modules anew.
            val restarted = AppContext(host.reactContext)
            val session = (restarted.value("ExpoAppMetrics", "getAllSessions") as List<Map<String, Any?>>).single()
            assertEquals(sessionId, session["id"])
            val logs = session["logs"] as List<Map<String, Any?>>
            // Logs come oldest first, and the crash log is named after its exception class.
            assertEquals(listOf("old2", "old4", "old5", "java.lang.IllegalStateException"), logs.map { it["name"] })
            assertEquals("boom" to "fatal", logs.last()["body"] to logs.last()["severity"])
            // Every pending file is removed after export, including the ones that were dropped or
            // broken.
            assertEquals(0, pending.list()!!.size)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun logWithoutSessionIsRejected() {
        val host = startApp()
        // With no session started, call returns an error whose text starts with ERR_APP_METRICS
        // rather than throwing.
        assertTrue(host.call("ExpoAppMetrics", "logEvent", "tap", null).error!!.startsWith("ERR_APP_METRICS"))
    }

    @Test
    fun attributeMergeRules() {
        // Text that is not a JSON object stays as it is; no attributes and no global scope stay null.
        assertEquals("not json", MetricsHub.openDatabase("not json"))
        assertNull(MetricsHub.openDatabase(null))
        be.GlobalAttributes.current.set(mapOf("env" to "prod", "screen" to "base"))
        // Record attributes win over the global scope on the same key.
        assertEquals(mapOf("env" to "prod", "screen" to "home"), JSONObject(MetricsHub.openDatabase("{\"screen\":\"home\"}")!!).toMap())
        // An empty object takes every global value unchanged.
        assertEquals(mapOf("env" to "prod", "screen" to "base"), JSONObject(MetricsHub.openDatabase("{}")!!).toMap())
    }

    /**
     * Copies each key of the JSON object into a map so it can be compared with assertEquals.
     */
    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { get(it) }
}
