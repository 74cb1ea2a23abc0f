/* Stand-in for expo-observe's background worker: sends the pending logs and metrics of the app-metrics store to EAS Observe. */
package expo.modules.observe

import android.content.Context
import android.os.Build
import android.util.Log
import app.appmetrics.bindings.SessionMetrics
import app.core.MetricsHub
import app.telemetry.otlp.EventMetadata
import app.telemetry.otlp.LogEvent
import app.telemetry.otlp.LogEventCompanion
import app.telemetry.otlp.MetricEvent
import app.telemetry.otlp.OTEvent
import app.worker.WorkerCompanion
import expo.modules.appmetrics.AppMetricsModule
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class ObservabilityBackgroundWorker(private val context: Context, private val endpoint: String, private val path: String) {
    /** Sends what is pending; null when done, else the delay in ms before the next run. */
    suspend fun doWork(): Long? {
        val store = AppMetricsModule.store(context)
        val (logStore, metricStore) = ObserveModule.stores(context)
        val uploader = MetricsHub(context, path, endpoint, r0.client)
        val metadata = metadata()
        val logIds = logStore.pendingIds()
        if (logIds.isNotEmpty()) {
            val events = (store.groupLogsBySession(logIds) as List<je.SessionLogs>).map { group ->
                OTEvent(metadata, emptyList<MetricEvent>(), group.b.map { LogEventCompanion.fromLog(it) })
            }
            retryDelay(uploader.sendLogsRequest(ArrayList(events)))?.let { return it }
            logStore.delete(logIds)
        }
        val metricIds = metricStore.pendingIds()
        if (metricIds.isNotEmpty()) {
            val events = (store.groupMetricsBySession(metricIds) as List<SessionMetrics>).map { group ->
                OTEvent(metadata, group.b.map {
                    MetricEvent(it.sessionId, it.timestamp, it.category, it.name, it.value, it.routeName, it.updateId,
                        it.params?.let { params -> Json.parseToJsonElement(params) as? JsonObject })
                }, emptyList<LogEvent>())
            }
            retryDelay(uploader.sendMetricsRequest(ArrayList(events)))?.let { return it }
            metricStore.delete(metricIds)
        }
        return null
    }

    /** A retryable result keeps the batch for a later run (after Retry-After, or a minute); any other result ends it. */
    private fun retryDelay(result: Any?): Long? {
        if (result is Fh.UploadRetry) return result.a ?: 60_000L
        if (result is Fh.UploadFailure || result is Fh.PayloadTooLarge) Log.w("EasObserve", "Dropping batch: $result")
        return null
    }

    private fun metadata(): EventMetadata {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return EventMetadata(context.packageName, info.versionName ?: "", info.longVersionCode.toString(), null, Build.MODEL ?: "", Build.VERSION.RELEASE ?: "")
    }

    companion object {
        @JvmField
        val r0 = WorkerCompanion()
    }
}
