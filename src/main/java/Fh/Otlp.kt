package Fh

import app.telemetry.otlp.EventMetadata
import app.telemetry.otlp.LogEvent
import app.telemetry.otlp.OTEvent
import app.telemetry.otlp.OTResource
import app.telemetry.otlp.OTResourceMetrics
import app.telemetry.otlp.OTScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

typealias A0_2 = OTScope
typealias x0 = app.telemetry.otlp.OTResourceLogs
typealias u0_2 = app.telemetry.otlp.OTRequestBody
typealias t_2 = OTEvent
typealias x_2 = LogEvent

/** The JSON of the Observe responses: unknown keys ignored. */
object n_2 {
    @JvmField
    val a = Json { ignoreUnknownKeys = true }
}

/** An OTLP AnyValue: one of text, flag, integer or double. */
class M0_2(val stringValue: String?, val boolValue: Boolean? = null, val intValue: Long? = null, val doubleValue: Double? = null) {
    fun toJson() = buildJsonObject {
        when {
            stringValue != null -> put("stringValue", stringValue)
            boolValue != null -> put("boolValue", boolValue)
            intValue != null -> put("intValue", intValue.toString())
            else -> put("doubleValue", doubleValue)
        }
    }
}

/** An OTLP KeyValue. */
class P_2(val key: String, val value: M0_2) {
    fun toJson() = buildJsonObject {
        put("key", key)
        put("value", value.toJson())
    }
}

object O_2 {
    @JvmStatic
    fun a(key: String, value: String): P_2 = P_2(key, M0_2(value))
}

fun List<P_2>.toJson() = JsonArray(map { it.toJson() })

/** An OTLP LogRecord. */
class f0_2(
    val timeUnixNano: Long,
    val observedTimeUnixNano: Long,
    val severityNumber: Int,
    val severityText: String,
    val body: M0_2,
    val attributes: List<P_2>,
    val droppedAttributesCount: Int?,
) {
    fun toJson() = buildJsonObject {
        put("timeUnixNano", timeUnixNano.toString())
        put("observedTimeUnixNano", observedTimeUnixNano.toString())
        put("severityNumber", severityNumber)
        put("severityText", severityText)
        put("body", body.toJson())
        put("attributes", attributes.toJson())
        droppedAttributesCount?.let { put("droppedAttributesCount", it) }
    }
}

/** An OTLP ScopeLogs. */
class D0_2(val scope: OTScope, val logRecords: List<f0_2>) {
    companion object {
        @JvmField
        val SERIALIZER: KSerializer<D0_2> = JsonCodec("expo.modules.observe.OTScopeLogs", { value ->
            buildJsonObject {
                put("scope", n_2.a.encodeToJsonElement(OTScope.serializer, value.scope))
                put("logRecords", JsonArray(value.logRecords.map { it.toJson() }))
            }
        }, { throw UnsupportedOperationException("Scope logs are only sent") })
    }
}

/** The body of POST /v1/logs. */
class i0_2(val resourceLogs: List<x0>) {
    companion object {
        fun serializer(): KSerializer<i0_2> = JsonCodec("expo.modules.observe.OTLogsRequestBody", { value ->
            buildJsonObject { put("resourceLogs", n_2.a.encodeToJsonElement(ListSerializer(x0.Companion.serializer() as KSerializer<x0>), value.resourceLogs)) }
        }, { throw UnsupportedOperationException("Logs requests are only sent") })
    }
}

/** An OTLP partial success: the rejected logs or data points and the server's message [c]. */
class r0_2(val rejectedLogRecords: Long, val rejectedDataPoints: Long, @JvmField val c: String?) {
    fun a(): Long = rejectedLogRecords + rejectedDataPoints
}

/** An OTLP export response: its partial success [a]. */
class J0_2(@JvmField val a: r0_2?) {
    companion object {
        fun serializer(): KSerializer<J0_2> = JsonCodec("expo.modules.observe.OTResponse", { throw UnsupportedOperationException("Responses are only read") }, { json ->
            val partial = json.jsonObject["partialSuccess"] as? JsonObject
            J0_2(partial?.let {
                r0_2(
                    (it["rejectedLogRecords"] as? JsonPrimitive)?.longOrNull ?: 0,
                    (it["rejectedDataPoints"] as? JsonPrimitive)?.longOrNull ?: 0,
                    (it["errorMessage"] as? JsonPrimitive)?.contentOrNullText(),
                )
            })
        })

        private fun JsonPrimitive.contentOrNullText(): String? = if (this is JsonNull) null else content
    }
}

/** The outcome of one upload. */
sealed class l

class k private constructor() : l() {
    companion object {
        @JvmField
        val a = k()
    }
}

/** Accepted in part. */
class h_2(@JvmField val a: r0_2) : l()

/** Payload too large. */
class i_2 private constructor() : l() {
    companion object {
        @JvmField
        val a = i_2()
    }
}

/** Retry, after [a] ms when the server said so. */
class j_2(@JvmField val a: Long?) : l()

/** Failed for good, with the reason [a]. */
class g_2(@JvmField val a: String) : l()

/** Told the ids of the logs just stored. */
fun interface Q0_2 {
    fun a(ids: List<String>)
}

/** Told the ids of the metrics just stored. */
fun interface P0_2 {
    fun a(ids: List<String>)
}

/** Maps Observe events to OTLP. */
object W0_2 {
    /** An attribute value, or null for nulls, arrays and objects (dropped). */
    @JvmStatic
    fun a(element: JsonElement): M0_2? {
        if (element !is JsonPrimitive || element is JsonNull) return null
        if (element.isString) return M0_2(element.content)
        element.booleanOrNull?.let { return M0_2(null, boolValue = it) }
        element.longOrNull?.let { return M0_2(null, intValue = it) }
        return element.doubleOrNull?.let { M0_2(null, doubleValue = it) }
    }

    @JvmStatic
    fun b(event: OTEvent, installationId: String): OTResourceMetrics = OTResourceMetrics(c(event, installationId), OTScope(), event.metrics as List<app.telemetry.otlp.MetricEvent>)

    /** The resource of the event's app and device. */
    @JvmStatic
    fun c(event: OTEvent, installationId: String): OTResource {
        val metadata: EventMetadata = event.metadata
        val attributes = arrayListOf(
            O_2.a("service.name", metadata.appId),
            O_2.a("service.version", metadata.appVersion),
            O_2.a("app.build_number", metadata.buildNumber),
            O_2.a("device.model.name", metadata.deviceModel),
            O_2.a("os.name", "android"),
            O_2.a("os.version", metadata.osVersion),
            O_2.a("expo.installation_id", installationId),
        )
        metadata.updateId?.let { attributes.add(O_2.a("expo.update_id", it)) }
        return OTResource(attributes)
    }
}
