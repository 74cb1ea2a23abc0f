/* Stand-in for Sentry's static API (Sentry.init, addBreadcrumb, captureEvent, close), its error events and its uncaught-exception handler. Sentry's server is not rebuilt: each event that would be sent is kept as a JSON file in the outbox folder (outboxPath, else "outbox" in cacheDirPath). */
package io.sentry

import app.bridge2.ObjectAdapter
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** An exception of an event: its type, message and stack trace. */
class SentryException(@JvmField val type: String?, @JvmField val value: String?, @JvmField val stacktrace: SentryStackTrace?)

/** An error event: its exceptions and, once captured, the breadcrumbs recorded before it. */
class SentryEvent(@JvmField val exceptions: List<SentryException>) {
    @JvmField val eventId = SentryId(UUID.randomUUID().toString())
    @JvmField var level = SentryLevel.ERROR
    @JvmField var breadcrumbs: List<Breadcrumb> = emptyList()
}

/**
 * Keeps an uncaught exception as a fatal event, its frames built by the app's frame builder
 * (ObjectAdapter.toSentryFrames, in-app from [options]), then hands it on to the handler that was there before.
 */
private class UncaughtExceptionHandler(val previous: Thread.UncaughtExceptionHandler?, val options: SentryOptions) : Thread.UncaughtExceptionHandler {
    @Suppress("UNCHECKED_CAST")
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching {
            val frames = ObjectAdapter(options).toSentryFrames(error.stackTrace, false) as List<SentryStackFrame>?
            Sentry.captureEvent(SentryEvent(listOf(SentryException(error.javaClass.name, error.message, SentryStackTrace().apply { this.frames = frames }))).apply { level = SentryLevel.FATAL })
        }
        previous?.uncaughtException(thread, error)
    }
}

object Sentry {
    @Volatile
    private var options: SentryOptions? = null
    private val breadcrumbs = ArrayDeque<Breadcrumb>()
    private var handler: UncaughtExceptionHandler? = null

    /**
     * Starts the SDK with [options]; the breadcrumbs of an earlier start are dropped, and the
     * uncaught-exception handler is installed only when the options enable it.
     */
    @JvmStatic
    fun init(options: SentryOptions) {
        if (options.outboxPath == null) options.outboxPath = options.cacheDirPath?.let { File(it, "outbox").path }
        synchronized(breadcrumbs) { breadcrumbs.clear() }
        this.options = options
        removeHandler()
        if (options.isEnableUncaughtExceptionHandler) {
            handler = UncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), options).also(Thread::setDefaultUncaughtExceptionHandler)
        }
    }

    private fun removeHandler() {
        handler?.takeIf { Thread.getDefaultUncaughtExceptionHandler() === it }?.let { Thread.setDefaultUncaughtExceptionHandler(it.previous) }
        handler = null
    }

    @JvmStatic
    fun isEnabled(): Boolean = options?.isEnabled == true

    /** Records [breadcrumb] as beforeBreadcrumb gives it back; dropped when it gives null or the SDK is off. */
    @JvmStatic
    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        val options = options?.takeIf { it.isEnabled } ?: return
        val kept = options.beforeBreadcrumb?.let { it.execute(breadcrumb, Hint()) ?: return } ?: breadcrumb
        synchronized(breadcrumbs) {
            breadcrumbs.addLast(kept)
            while (breadcrumbs.size > options.maxBreadcrumbs) breadcrumbs.removeFirst()
        }
    }

    /** Sends [event] with the breadcrumbs so far, as beforeSend gives it back; the empty id when nothing is sent. */
    @JvmStatic
    fun captureEvent(event: SentryEvent): SentryId {
        val options = options?.takeIf { it.isEnabled } ?: return SentryId.EMPTY_ID
        event.breadcrumbs = synchronized(breadcrumbs) { breadcrumbs.toList() }
        val sent = options.beforeSend?.let { it.execute(event, Hint()) ?: return SentryId.EMPTY_ID } ?: event
        val outbox = File(options.outboxPath ?: return SentryId.EMPTY_ID).apply { mkdirs() }
        File(outbox, "${sent.eventId}.json").writeText(toJson(sent).toString())
        if (options.diagnosticLevel <= SentryLevel.DEBUG) options.logger.log(SentryLevel.DEBUG, "Event %s kept in %s", sent.eventId, outbox)
        return sent.eventId
    }

    @JvmStatic
    fun close() {
        removeHandler()
        options = null
    }

    private fun toJson(event: SentryEvent): JSONObject {
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val exceptions = event.exceptions.map { e ->
            val frames = e.stacktrace?.frames.orEmpty().map { f ->
                JSONObject().put("module", f.module).put("function", f.function).put("lineno", f.lineno).put("filename", f.filename)
                    .put("in_app", f.inApp).put("native", f._native).put("abs_path", f.X).put("context_line", f.x)
                    .put("pre_context", f.y?.let(::JSONArray)).put("post_context", f.s0?.let(::JSONArray)).put("vars", f.vars?.let(::JSONObject))
            }
            JSONObject().put("type", e.type).put("value", e.value).put("stacktrace", JSONObject().put("frames", JSONArray(frames)))
        }
        val crumbs = event.breadcrumbs.map {
            JSONObject().put("timestamp", time.format(it.timestamp)).put("category", it.category).put("message", it.message).put("level", it.level?.name?.lowercase())
        }
        return JSONObject().put("event_id", event.eventId.toString()).put("level", event.level.name.lowercase())
            .put("exception", JSONObject().put("values", JSONArray(exceptions))).put("breadcrumbs", JSONArray(crumbs))
    }
}
