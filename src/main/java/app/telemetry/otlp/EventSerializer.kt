/*
 * Encodes an OTEvent as a JSON object of metadata, metrics and logs, each through its own
 * serializer with ObserveJson.a, and decodes the same shape back.
 */
package app.telemetry.otlp

import Fh.JsonCodec
import Fh.ObserveJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

/** Serializer for OTEvent: metadata, metrics and logs (logs may be missing). */
object EventSerializer : JsonCodec<OTEvent>("expo.modules.observe.Event", { event ->
    buildJsonObject {
        put("metadata", ObserveJson.a.encodeToJsonElement(EventMetadata.serializer, event.metadata))
        put("metrics", ObserveJson.a.encodeToJsonElement(metrics, event.metrics as List<MetricEvent>))
        put("logs", ObserveJson.a.encodeToJsonElement(logs, event.logs as List<LogEvent>))
    }
}, { json ->
    val o = json.jsonObject
    // metadata and metrics must be present or !! throws; a missing logs key decodes as an empty
    // list.
    OTEvent(ObserveJson.a.decodeFromJsonElement(EventMetadata.serializer, o["metadata"]!!), ObserveJson.a.decodeFromJsonElement(metrics, o["metrics"]!!),
        o["logs"]?.let { ObserveJson.a.decodeFromJsonElement(logs, it) } ?: emptyList<LogEvent>())
})

/**
 * Built once and shared by the encoder and the decoder.
 */
private val metrics = ListSerializer(MetricEvent.serializer())
private val logs = ListSerializer(LogEventSerializer.INSTANCE as KSerializer<LogEvent>)
