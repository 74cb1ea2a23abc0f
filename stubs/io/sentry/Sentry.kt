/* Stand-in for Sentry's core types as the app bundles them, with the members its code calls: levels, options, logger, serializer, hints, breadcrumbs, replay types; u1_2 = JsonDeserializer. */
package io.sentry

import io.sentry.vendor.gson.stream.JsonReader
import java.io.File
import java.io.FilenameFilter
import java.io.Reader
import java.util.Date
import org.json.JSONArray
import org.json.JSONTokener

enum class SentryLevel { DEBUG, INFO, WARNING, ERROR, FATAL }

/** Sentry's logger: log logs a formatted message, or one with a throwable. */
interface ILogger {
    fun log(level: SentryLevel, message: String, vararg args: Any?)
    fun log(level: SentryLevel, message: String, throwable: Throwable?)
}

/** Logs to android.util.Log under the tag "Sentry". */
class AndroidLogger : ILogger {
    val messages = ArrayList<String>()

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        messages.add(String.format(message, *args))
        android.util.Log.println(android.util.Log.INFO, "Sentry", messages.last())
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) = log(level, message)
}

/** Reads a JSON value of the given class: a String or a List. */
open class JsonSerializer {
    open fun <T> c(reader: Reader, clazz: Class<T>): T? {
        val value = JSONTokener(reader.readText()).nextValue()
        @Suppress("UNCHECKED_CAST")
        return when {
            value is JSONArray && clazz == List::class.java -> (0 until value.length()).map { value.get(it) } as T
            clazz.isInstance(value) -> clazz.cast(value)
            else -> null
        }
    }
}

open class SentryOptions {
    var cacheDirPath: String? = null
    var logger: ILogger = AndroidLogger()
    var serializer: JsonSerializer = JsonSerializer()
    var shutdownTimeoutMillis: Long = 2000
    var persistingScopeObserver: io.sentry.cache.PersistingScopeObserver? = null
    val inAppIncludes: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val inAppExcludes: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    var outboxPath: String? = null
    var envelopeReader: Any? = null
    var flushTimeoutMillis: Long = 15000
    var maxQueueSize: Int = 30
    var tracesSampleRate: Double? = null
    /** The least level of the SDK's own log messages that reach [logger]. */
    var diagnosticLevel: SentryLevel = SentryLevel.DEBUG
    /** Events and breadcrumbs are kept only while enabled. */
    @Volatile var isEnabled: Boolean = true
    var maxBreadcrumbs: Int = 100
    var beforeBreadcrumb: BeforeBreadcrumbCallback? = null
    var beforeSend: BeforeSendCallback? = null
    /** Whether [Sentry.init] installs the handler that keeps uncaught exceptions as fatal events. */
    var isEnableUncaughtExceptionHandler: Boolean = true

    /** Changes or drops (null) an event before it is sent. */
    fun interface BeforeSendCallback {
        fun execute(event: SentryEvent, hint: Hint): SentryEvent?
    }

    fun findPersistingScopeObserver(): io.sentry.cache.PersistingScopeObserver? = persistingScopeObserver
}

/** Changes or drops (null) a breadcrumb before it is recorded. */
fun interface BeforeBreadcrumbCallback {
    fun execute(breadcrumb: Breadcrumb, hint: Hint): Breadcrumb?
}

/** The time the SDK was initialized, in epoch milliseconds. */
object F1_2 {
    @JvmField var f: Long = System.currentTimeMillis()
}

/** The kind of a replay. */
enum class ReplayType { SESSION, BUFFER }

/** A breadcrumb: its time, type, category, message and level. */
class Breadcrumb(val timestamp: Date) {
    @JvmField var type: String? = null
    @JvmField var category: String? = null
    @JvmField var message: String? = null
    @JvmField var level: SentryLevel? = null
}

/** A replay recording: its breadcrumb events in [y]. */
class o1_2(@JvmField val y: List<Breadcrumb>?)

/** Extra data sent with an event, and the replay recording. */
class Hint {
    @JvmField var replayRecording: Any? = null
    val values = HashMap<String, Any?>()

    /** Removes the value named [name]. */
    fun remove(name: String): Any? = values.remove(name)
}

/** The scopes that capture events. */
interface IScopes {
    fun captureReplay(event: Any?, hint: Hint)
}

/** Kind 1: a file name filter that adds each "<timestamp>.jpg" file as a frame of the replay cache. */
class u_2(private val kind: Int, private val target: Any?) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        if (name.endsWith(".jpg")) {
            name.substringBefore('.').toLongOrNull()?.let { (target as io.sentry.android.replay.ReplayCache).frames.add(io.sentry.android.replay.ReplayFrame(File(dir, name), it)) }
        }
        return false
    }
}

interface ITransaction

open class SentryTracer : ITransaction

open class IScope(@JvmField var transaction: ITransaction?) {
    fun clearTransaction() {
        transaction = null
    }

    fun withTransaction(callback: IWithTransaction) = callback.accept(transaction)
}

interface IWithTransaction {
    fun accept(transaction: ITransaction?)
}

interface ScopeCallback {
    fun run(scope: IScope)
}

interface u1_2 {
    fun g(): Any?
}

class JsonObjectReader(@JvmField val jsonReader: JsonReader)
