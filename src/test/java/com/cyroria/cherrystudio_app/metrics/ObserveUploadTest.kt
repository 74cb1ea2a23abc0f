/*
 * Robolectric tests of sending stored app-metrics logs and metrics to an OTLP-style endpoint. The
 * first two tests drive ExpoAppMetrics and ExpoObserve through the Expo host. One checks the log
 * and metric requests and that both stores end empty; the other checks that a dispatch to an empty
 * URL is logged as a failure without an uncaught exception. The third calls the MetricsHub upload
 * methods directly and maps a queue of canned responses to upload results.
 */
package com.cyroria.cherrystudio_app.metrics

import app.core.MetricsHub
import app.telemetry.otlp.EventMetadata
import app.telemetry.otlp.LogEvent
import app.telemetry.otlp.MetricEvent
import app.telemetry.otlp.OTEvent
import expo.modules.observe.ObserveModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ObserveUploadTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun dispatchSendsPendingLogsAndMetricsThenClearsThem() {
        val host = startApp()
        host.value("ExpoAppMetrics", "startSession", "main")
        // The nested list attribute is expected to be dropped (droppedAttributesCount 1), while n
        // is kept as intValue "3"; the severity warn is sent as WARN.
        host.value("ExpoAppMetrics", "logEvent", "tap", mapOf("severity" to "warn", "attributes" to mapOf("n" to 3, "tags" to listOf("a"))))
        host.value("ExpoAppMetrics", "addMetric", mapOf("category" to "ui", "name" to "ttr", "value" to 12.5, "timestamp" to "2024-01-01T00:00:00Z"))
        // Responses are served in order: the first to the logs request, the second to the metrics
        // request.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse())

        host.value("ExpoObserve", "dispatchEvents", server.url("/").toString(), "proj")

        val logs = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/proj/v1/logs", logs.path)
        assertEquals("1", logs.getHeader("Expo-AppMetrics-Skip"))
        val logBody = logs.body.readUtf8()
        assertTrue(logBody, logBody.contains("\"severityText\":\"WARN\"") && logBody.contains("\"droppedAttributesCount\":1"))
        assertTrue(logBody, logBody.contains("{\"key\":\"n\",\"value\":{\"intValue\":\"3\"}}"))
        val metrics = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/proj/v1/metrics", metrics.path)
        assertTrue(metrics.body.readUtf8().contains("\"asDouble\":12.5"))
        val (logStore, metricStore) = ObserveModule.stores(RuntimeEnvironment.getApplication())
        // Clearing the metric store can finish after the response arrives, so this polls up to 50
        // times at 100 ms before comparing.
        for (i in 0 until 50) if (metricStore.pendingIds().isNotEmpty()) Thread.sleep(100)
        assertEquals(emptyList<String>(), logStore.pendingIds() + metricStore.pendingIds())
    }

    @Test
    fun dispatchToAnEmptyEndpointFailsThatWorkWithoutAnUncaughtException() {
        val uncaught = AtomicReference<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // A background failure would reach this handler rather than fail the test; the previous
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.set(e) }
        try {
            val host = startApp()
            host.value("ExpoAppMetrics", "startSession", "main")
            host.value("ExpoAppMetrics", "logEvent", "tap", null)
            host.value("ExpoObserve", "dispatchEvents", "", "proj")
            fun failures() = ShadowLog.getLogsForTag("EasObserve").filter { it.type == Log.ERROR && it.msg.startsWith("Background dispatch") }
            // Polls up to 100 times at 100 ms until either the error log line or an uncaught
            // exception shows up.
            for (i in 0 until 100) if (failures().isEmpty() && uncaught.get() == null) Thread.sleep(100)
            assertNull(uncaught.get())
            assertEquals(1, failures().size)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun responsesMapToUploadResults() = runBlocking {
        val hub = MetricsHub(RuntimeEnvironment.getApplication(), "proj", server.url("/").toString().trimEnd('/'), OkHttpClient())
        // The log's severity is nope, an unknown value; the first recorded request shows it sent
        // as INFO.
        val events = arrayListOf(OTEvent(EventMetadata("app", "1.0", "1", null, "m", "15"), emptyList<MetricEvent>(),
            listOf(LogEvent("s", "2024-01-01T00:00:00Z", "tap", null, "nope", null, 0))))
        // Six responses serve six sendLogsRequest calls in order: a partial success rejecting 2
        // records, a body that is not JSON (still a success), 413, 429 with Retry-After 5, 503
        // with Retry-After 3600, and a 400 with a 600-character body.
        server.enqueue(MockResponse().setBody("{\"partialSuccess\":{\"rejectedLogRecords\":\"2\",\"errorMessage\":\"bad\"}}"))
        server.enqueue(MockResponse().setBody("not json"))
        server.enqueue(MockResponse().setResponseCode(413))
        server.enqueue(MockResponse().setResponseCode(429).setHeader("Retry-After", "5"))
        server.enqueue(MockResponse().setResponseCode(503).setHeader("Retry-After", "3600"))
        server.enqueue(MockResponse().setResponseCode(400).setBody("x".repeat(600)))

        assertEquals(2L, (hub.sendLogsRequest(events) as Fh.UploadPartialSuccess).a.a())
        assertTrue(hub.sendLogsRequest(events) is Fh.UploadSuccess)
        assertTrue(hub.sendLogsRequest(events) is Fh.PayloadTooLarge)
        // Retry-After 5 yields a 60_000 ms delay and 3600 yields 900_000, so in these cases the
        // delay is raised to 60 s and capped at 15 minutes.
        assertEquals(60_000L, (hub.sendLogsRequest(events) as Fh.UploadRetry).a)
        assertEquals(900_000L, (hub.sendLogsRequest(events) as Fh.UploadRetry).a)
        // The 600-character body is cut to its first 512 characters after the status prefix.
        assertEquals("HTTP 400: " + "x".repeat(512), (hub.sendLogsRequest(events) as Fh.UploadFailure).a)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"severityText\":\"INFO\""))
        assertTrue(hub.sendMetricsRequest(arrayListOf()) is Fh.UploadSuccess)
        server.shutdown()
        // With the server gone, the connection failure becomes a retry with no delay value.
        assertEquals(null, (hub.sendLogsRequest(events) as Fh.UploadRetry).a)
    }
}
