package app.telemetry.otlp

import Fh.JsonCodec
import Fh.n_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

/** Serializer for OTEvent: metadata, metrics and logs (logs may be missing). */
object EventSerializer : JsonCodec<OTEvent>("expo.modules.observe.Event", { event ->
    buildJsonObject {
        put("metadata", n_2.a.encodeToJsonElement(EventMetadata.serializer, event.metadata))
        put("metrics", n_2.a.encodeToJsonElement(metrics, event.metrics as List<MetricEvent>))
        put("logs", n_2.a.encodeToJsonElement(logs, event.logs as List<LogEvent>))
    }
}, { json ->
    val o = json.jsonObject
    OTEvent(n_2.a.decodeFromJsonElement(EventMetadata.serializer, o["metadata"]!!), n_2.a.decodeFromJsonElement(metrics, o["metrics"]!!),
        o["logs"]?.let { n_2.a.decodeFromJsonElement(logs, it) } ?: emptyList<LogEvent>())
})

private val metrics = ListSerializer(MetricEvent.serializer())
private val logs = ListSerializer(LogEventSerializer.INSTANCE as KSerializer<LogEvent>)
