package com.cyroria.cherrystudio_app.metrics

import app.core.MetricsHub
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
    fun clearGlobalScope() = be.s_2.a.set(emptyMap())

    @Test
    fun storesSessionLogsAndMetricsWithGlobalAttributes() {
        val host = startApp()
        val sessionId = host.value("ExpoAppMetrics", "startSession", "main")
        host.value("ExpoAppMetrics", "setGlobalAttribute", "env", "prod")
        host.value("ExpoAppMetrics", "logEvent", "tap", mapOf("body" to "hello", "attributes" to mapOf("screen" to "home")))
        host.value("ExpoAppMetrics", "addMetric", mapOf("category" to "ui", "name" to "ttr", "value" to 12.5, "timestamp" to "2024-01-01T00:00:00Z"))

        // Each session comes as its JsDebugSession record's map.
        val session = (host.value("ExpoAppMetrics", "getAllSessions") as List<Map<String, Any?>>).single()
        assertEquals(listOf(sessionId, "main", null, null), listOf("id", "type", "endDate", "crashReport").map(session::get))
        val log = (session["logs"] as List<Map<String, Any?>>).single()
        assertEquals("hello" to mapOf("screen" to "home", "env" to "prod"), log["body"] to log["attributes"])
        val metric = (session["metrics"] as List<Map<String, Any?>>).single()
        assertEquals(12.5 to mapOf("env" to "prod"), metric["value"] to metric["params"])

        host.value("ExpoAppMetrics", "endSession")
        host.value("ExpoAppMetrics", "clearStorage")
        assertEquals(emptyList<Any>(), host.value("ExpoAppMetrics", "getAllSessions"))
    }

    @Test
    fun logWithoutSessionIsRejected() {
        val host = startApp()
        assertTrue(host.call("ExpoAppMetrics", "logEvent", "tap", null).error!!.startsWith("ERR_APP_METRICS"))
    }

    @Test
    fun attributeMergeRules() {
        // Text that is not a JSON object stays as it is; no attributes and no global scope stay null.
        assertEquals("not json", MetricsHub.openDatabase("not json"))
        assertNull(MetricsHub.openDatabase(null))
        be.s_2.a.set(mapOf("env" to "prod", "screen" to "base"))
        // Record attributes win over the global scope on the same key.
        assertEquals(mapOf("env" to "prod", "screen" to "home"), JSONObject(MetricsHub.openDatabase("{\"screen\":\"home\"}")!!).toMap())
        assertEquals(mapOf("env" to "prod", "screen" to "base"), JSONObject(MetricsHub.openDatabase("{}")!!).toMap())
    }

    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { get(it) }
}
