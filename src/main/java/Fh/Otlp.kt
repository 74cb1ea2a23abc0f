/*
 * Models OTLP log and metric export payloads and their JSON. Records and values write themselves
 * through toJson into buildJsonObject trees. The request and response classes expose one-way
 * JsonCodec serializers: request bodies can only be encoded, OTResponse can only be decoded, and
 * the other direction throws UnsupportedOperationException. W0_2 maps an event and an installation
 * id to an OTLP resource, and the UploadResult subclasses describe how one upload ended.
 */
package Fh

import app.telemetry.otlp.EventMetadata
import app.telemetry.otlp.LogEvent
import app.telemetry.otlp.OTEvent
import app.telemetry.otlp.OTResource
import app.telemetry.otlp.OTResourceLogs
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

/** The JSON of the Observe responses: unknown keys ignored. */
object ObserveJson {
    /**
     * Ignoring unknown keys lets decoding succeed when a response carries fields OTResponse does
     * not read.
     */
    @JvmField
    val a = Json { ignoreUnknownKeys = true }
}

/** An OTLP AnyValue: one of text, flag, integer or double. */
class OTAnyValue(val stringValue: String?, val boolValue: Boolean? = null, val intValue: Long? = null, val doubleValue: Double? = null) {
    /**
     * Only the first non-null field is written, in the order text, flag, integer, double. intValue
     * is written as a decimal string, so 42 becomes "42". With every field null, doubleValue is
     * written as JSON null.
     */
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
class OTKeyValue(val key: String, val value: OTAnyValue) {
    fun toJson() = buildJsonObject {
        put("key", key)
        put("value", value.toJson())
    }
}

object O_2 {
    @JvmStatic
    fun a(key: String, value: String): OTKeyValue = OTKeyValue(key, OTAnyValue(value))
}

/**
 * Writes the list as a JSON array of key-value objects in list order.
 */
fun List<OTKeyValue>.toJson() = JsonArray(map { it.toJson() })

/** An OTLP LogRecord. */
class OTLogRecord(
    val timeUnixNano: Long,
    val observedTimeUnixNano: Long,
    val severityNumber: Int,
    val severityText: String,
    val body: OTAnyValue,
    val attributes: List<OTKeyValue>,
    val droppedAttributesCount: Int?,
) {
    // Both timestamps are written as decimal strings. droppedAttributesCount is omitted when null
    // rather than written as null.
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
class OTScopeLogs(val scope: OTScope, val logRecords: List<OTLogRecord>) {
    companion object {
        /**
         * The scope is encoded through OTScope's own serializer with ObserveJson's settings, while
         * each log record uses its toJson.
         */
        @JvmField
        val SERIALIZER: KSerializer<OTScopeLogs> = JsonCodec("expo.modules.observe.OTScopeLogs", { value ->
            buildJsonObject {
                put("scope", ObserveJson.a.encodeToJsonElement(OTScope.serializer, value.scope))
                put("logRecords", JsonArray(value.logRecords.map { it.toJson() }))
            }
        }, { throw UnsupportedOperationException("Scope logs are only sent") })
    }
}

/** The body of POST /v1/logs. */
class OTLogsRequestBody(val resourceLogs: List<OTResourceLogs>) {
    companion object {
        fun serializer(): KSerializer<OTLogsRequestBody> = JsonCodec("expo.modules.observe.OTLogsRequestBody", { value ->
            buildJsonObject { put("resourceLogs", ObserveJson.a.encodeToJsonElement(ListSerializer(OTResourceLogs.Companion.serializer() as KSerializer<OTResourceLogs>), value.resourceLogs)) }
        }, { throw UnsupportedOperationException("Logs requests are only sent") })
    }
}

/** An OTLP partial success: the rejected logs or data points and the server's message [c]. */
class OTPartialSuccess(val rejectedLogRecords: Long, val rejectedDataPoints: Long, @JvmField val c: String?) {
    /**
     * Total rejected items; for example, 3 log records and 2 data points give 5.
     */
    fun a(): Long = rejectedLogRecords + rejectedDataPoints
}

/** An OTLP export response: its partial success [a]. */
class OTResponse(@JvmField val a: OTPartialSuccess?) {
    companion object {
        /**
         * A missing partialSuccess, or one that is not an object, gives a null partial success.
         * Missing or non-numeric counts read as 0.
         */
        fun serializer(): KSerializer<OTResponse> = JsonCodec("expo.modules.observe.OTResponse", { throw UnsupportedOperationException("Responses are only read") }, { json ->
            val partial = json.jsonObject["partialSuccess"] as? JsonObject
            OTResponse(partial?.let {
                OTPartialSuccess(
                    (it["rejectedLogRecords"] as? JsonPrimitive)?.longOrNull ?: 0,
                    (it["rejectedDataPoints"] as? JsonPrimitive)?.longOrNull ?: 0,
                    (it["errorMessage"] as? JsonPrimitive)?.contentOrNullText(),
                )
            })
        })

        /**
         * A JSON null errorMessage becomes null rather than the text "null".
         */
        private fun JsonPrimitive.contentOrNullText(): String? = if (this is JsonNull) null else content
    }
}

/** The outcome of one upload. */
sealed class UploadResult

/**
 * Outcomes that carry no data, such as this one and PayloadTooLarge, have a private constructor
 * and one shared instance a.
 */
class UploadSuccess private constructor() : UploadResult() {
    companion object {
        @JvmField
        val a = UploadSuccess()
    }
}

/** Accepted in part. */
class UploadPartialSuccess(@JvmField val a: OTPartialSuccess) : UploadResult()

/** Payload too large. */
class PayloadTooLarge private constructor() : UploadResult() {
    companion object {
        @JvmField
        val a = PayloadTooLarge()
    }
}

/** Retry, after [a] ms when the server said so. */
class UploadRetry(@JvmField val a: Long?) : UploadResult()

/** Failed for good, with the reason [a]. */
class UploadFailure(@JvmField val a: String) : UploadResult()

/** Told the ids of the logs just stored. */
fun interface StoredLogsListener {
    fun a(ids: List<String>)
}

/** Told the ids of the metrics just stored. */
fun interface StoredMetricsListener {
    fun a(ids: List<String>)
}

/** Maps Observe events to OTLP. */
object W0_2 {
    /** An attribute value, or null for nulls, arrays and objects (dropped). */
    @JvmStatic
    fun a(element: JsonElement): OTAnyValue? {
        // Nulls, arrays and objects yield null. Quoted values stay text even when they look like
        // numbers or booleans.
        if (element !is JsonPrimitive || element is JsonNull) return null
        if (element.isString) return OTAnyValue(element.content)
        // Unquoted primitives are tried as boolean, then long, then double. So 3 becomes an
        // integer, 3.5 becomes a double, and anything else yields null.
        element.booleanOrNull?.let { return OTAnyValue(null, boolValue = it) }
        element.longOrNull?.let { return OTAnyValue(null, intValue = it) }
        return element.doubleOrNull?.let { OTAnyValue(null, doubleValue = it) }
    }

    @JvmStatic
    fun b(event: OTEvent, installationId: String): OTResourceMetrics = OTResourceMetrics(c(event, installationId), OTScope(), event.metrics as List<app.telemetry.otlp.MetricEvent>)

    /** The resource of the event's app and device. */
    @JvmStatic
    fun c(event: OTEvent, installationId: String): OTResource {
        val metadata: EventMetadata = event.metadata
        // These seven attributes are always present, in this order, and os.name is fixed to
        // android.
        val attributes = arrayListOf(
            O_2.a("service.name", metadata.appId),
            O_2.a("service.version", metadata.appVersion),
            O_2.a("app.build_number", metadata.buildNumber),
            O_2.a("device.model.name", metadata.deviceModel),
            O_2.a("os.name", "android"),
            O_2.a("os.version", metadata.osVersion),
            O_2.a("expo.installation_id", installationId),
        )
        // expo.update_id is added only when the metadata has an update id.
        metadata.updateId?.let { attributes.add(O_2.a("expo.update_id", it)) }
        return OTResource(attributes)
    }
}
