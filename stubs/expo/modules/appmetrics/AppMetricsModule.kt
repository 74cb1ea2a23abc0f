/* Stand-in for expo-app-metrics' module "ExpoAppMetrics": sessions, logs and metrics kept in the local app-metrics store; its crash handler keeps an uncaught exception as a pending error, exported to its session's logs when the module is next created. */
package expo.modules.appmetrics

import android.content.Context
import app.appmetrics.bindings.ActionFunction
import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord
import app.appmetrics.bindings.SessionDataLoader
import app.appmetrics.bindings.SessionRequest
import app.camera.CaptureCoroutine
import app.ui.dispatch.LambdaDispatcher
import app.core.MetricsHub
import expo.modules.appmetrics.logevents.LogEventOptions
import expo.modules.appmetrics.logevents.Severity
import expo.modules.appmetrics.storage.JsDebugSession
import expo.modules.appmetrics.storage.JsLogRecord
import expo.modules.appmetrics.storage.JsMetric
import expo.modules.appmetrics.storage.MetricsDatabase
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.util.UUID

class AppMetricsModule : Module(), be.n_2 {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The export of an earlier run's pending errors, started when the module is created; calls wait for it. */
    private var exported: Job? = null

    override fun a(): Context = appContext.reactContext

    /** Stores each exported entry as a log of its session. */
    override fun c() = object : be.n_2.Exporter {
        override fun g(sessionId: String?, entries: List<*>) {
            runBlocking {
                store(a()).insertLogs(sessionId ?: return@runBlocking, entries.map { it as Sl.b_2 }.map {
                    LogRecord(UUID.randomUUID().toString(), sessionId, it.timestamp ?: le.Timestamps.now(), it.name ?: "Error", it.message,
                        it.severity ?: Severity.FATAL.rawValue, it.stack?.let { stack -> JSONObject().put("stack", stack).toString() }, 0)
                })
            }
        }
    }

    private fun run(promise: Promise, block: suspend () -> Any?) {
        scope.launch {
            exported?.join()
            try {
                promise.resolve(block())
            } catch (e: Exception) {
                promise.reject("ERR_APP_METRICS", e.message, e)
            }
        }
    }

    override fun definition() = ModuleDefinition {
        Name("ExpoAppMetrics")

        val hub = store(appContext.reactContext)
        val database = hub.store as MetricsDatabase

        suspend fun currentSession(): String = hub.getSessionById(MAIN) as String? ?: throw IllegalStateException("No active session")

        AsyncFunction("startSession") { type: String, promise: Promise ->
            run(promise) {
                val id = UUID.randomUUID().toString()
                D9.DBUtil.performSuspending(database, { connection ->
                    LambdaDispatcher(database.z(), 23, je.SessionRecord(id, type, le.Timestamps.now(), null, true)).invoke(connection)
                    LambdaDispatcher(database.w(), 20, je.StateRecord(MAIN, null, id)).invoke(connection)
                }, false, true)
                id
            }
        }

        AsyncFunction("endSession") { promise: Promise ->
            run(promise) { D9.DBUtil.performSuspending(database, ActionFunction(le.Timestamps.now(), 0, currentSession()), false, true); null }
        }

        AsyncFunction("logEvent") { name: String, options: LogEventOptions?, promise: Promise ->
            run(promise) {
                val sessionId = currentSession()
                val attributes = options?.attributes?.let { JSONObject(it).toString() }
                hub.insertLogs(sessionId, listOf(LogRecord(UUID.randomUUID().toString(), sessionId, le.Timestamps.now(), name, options?.body,
                    (options?.severity ?: Severity.INFO).rawValue, attributes, 0)))
                null
            }
        }

        AsyncFunction("addMetric") { input: SessionMetricInput, promise: Promise ->
            run(promise) {
                val sessionId = currentSession()
                hub.insertMetrics(sessionId, listOf(MetricRecord(UUID.randomUUID().toString(), sessionId, input.timestamp, input.category, input.name,
                    input.value, input.routeName, null, input.params?.let { JSONObject(it).toString() })))
                null
            }
        }

        AsyncFunction("setGlobalAttribute") { key: String, value: String?, promise: Promise ->
            run(promise) {
                val json = ActionFunction(value, 5, key).invoke(D9.JsonObjects.toJson(be.GlobalAttributes.current.get())) as String
                be.GlobalAttributes.current.set(D9.JsonObjects.toMap(json) as Map<String, String>)
                null
            }
        }

        AsyncFunction("getAllSessions") { promise: Promise ->
            run(promise) {
                D9.DBUtil.performSuspending(database, { connection ->
                    val sessions = Gh.SelectRows("SELECT * FROM sessions ORDER BY startTimestamp", emptyList<String>(), 4).invoke(connection) as List<je.SessionRecord>
                    val logs = y0.e_2()
                    val metrics = y0.e_2()
                    val crashReports = y0.e_2()
                    sessions.forEach { logs.put(it.a, ArrayList<Any?>()); metrics.put(it.a, ArrayList<Any?>()); crashReports.put(it.a, ArrayList<Any?>()) }
                    val loader = SessionDataLoader(database)
                    loader.loadLogs(connection, logs)
                    loader.loadMetrics(connection, metrics)
                    loader.loadCrashReports(connection, crashReports)
                    sessions.map { session ->
                        JsDebugSession().apply {
                            id = session.a
                            type = session.b
                            startDate = session.c
                            endDate = session.d
                            this.logs = (logs.get(session.a) as List<LogRecord>).map { log ->
                                JsLogRecord().apply {
                                    timestamp = log.timestamp
                                    name = log.name
                                    body = log.body
                                    severity = log.severity
                                    attributes = log.attributes?.let(D9.JsonObjects::toMap)
                                }
                            }
                            this.metrics = (metrics.get(session.a) as List<MetricRecord>).map { metric ->
                                JsMetric().apply {
                                    sessionId = metric.sessionId
                                    category = metric.category
                                    name = metric.name
                                    value = metric.value
                                    metricId = metric.metricId
                                    timestamp = metric.timestamp
                                    routeName = metric.routeName
                                    updateId = metric.updateId
                                    params = metric.params?.let(D9.JsonObjects::toMap)
                                }
                            }
                            crashReport = (crashReports.get(session.a) as List<SessionRequest>).firstOrNull()?.let { D9.JsonObjects.toMap(it.payload) }
                        }
                    }
                }, true, false)
            }
        }

        AsyncFunction("clearStorage") { promise: Promise ->
            run(promise) { hub.clearStorage(); null }
        }

        OnCreate {
            exported = scope.launch { CaptureCoroutine(this@AppMetricsModule, 16).invoke(this) }
            val current = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(PendingErrorWriter(appContext.reactContext, (current as? PendingErrorWriter)?.previous ?: current))
        }

        OnActivityEntersBackground {
            scope.launch { hub.applyCurrentTimestamp() }
        }
    }

    /** The library's crash handler: keeps an uncaught exception of the active session as a pending error file, then hands it on. */
    private class PendingErrorWriter(private val context: Context, val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            runCatching {
                (runBlocking { store(context).getSessionById(MAIN) } as String?)?.let { sessionId ->
                    val record = fe.d_2(le.Timestamps.now(), error.javaClass.name, error.message, error.stackTraceToString(), sessionId, Severity.FATAL.rawValue)
                    val directory = File(context.noBackupFilesDir, "ExpoAppMetrics/pending-errors").apply { mkdirs() }
                    val name = UUID.randomUUID().toString()
                    File(directory, "$name.tmp").apply { writeText(Json.encodeToString(fe.d_2.serializer(), record)) }.renameTo(File(directory, "$name.json"))
                }
            }
            previous?.uncaughtException(thread, error)
        }
    }

    companion object {
        /** The state row of the current session. */
        const val MAIN = "main"

        private var hub: MetricsHub? = null

        /** The one app-metrics store over the process's database, with its insert listeners. */
        @Synchronized
        fun store(context: Context): MetricsHub =
            hub?.takeIf { it.store != null && it.store === MetricsDatabase.m } ?: MetricsHub(context.applicationContext ?: context).also { hub = it }
    }
}
