/*
 * Builds the OTLP JSON for one batch's metrics: the resource, one scopeMetrics entry holding the
 * scope and each MetricEvent as a gauge, and a fixed schema URL. The codec only encodes; decoding
 * throws UnsupportedOperationException.
 */
package app.telemetry.otlp

import Fh.JsonCodec
import Fh.O_2
import Fh.OTKeyValue
import Fh.W0_2
import Fh.ObserveJson
import Fh.toJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The OTLP resource metrics of one event batch: each metric a gauge with one data point. */
class OTResourceMetrics(val resource: OTResource, val scope: OTScope, val metrics: List<MetricEvent>) {
    companion object {
        @JvmField
        val SERIALIZER: KSerializer<OTResourceMetrics> = JsonCodec("expo.modules.observe.OTResourceMetrics", { value ->
            buildJsonObject {
                put("resource", ObserveJson.a.encodeToJsonElement(OTResourceSerializer, value.resource))
                // All metrics share one scope, so scopeMetrics always holds exactly one entry.
                put("scopeMetrics", JsonArray(listOf(buildJsonObject {
                    put("scope", ObserveJson.a.encodeToJsonElement(OTScope.serializer, value.scope))
                    put("metrics", JsonArray(value.metrics.map { metric(it) }))
                })))
                put("schemaUrl", "https://opentelemetry.io/schemas/1.27.0")
            }
        }, { throw UnsupportedOperationException("Resource metrics are only sent") })

        private fun metric(m: MetricEvent) = buildJsonObject {
            put("name", m.name)
            // Attributes start with the session id and category; route name, update id and params
            // are added only when present.
            val attributes = arrayListOf(O_2.a("session.id", m.sessionId), O_2.a("metric.category", m.category))
            m.routeName?.let { attributes.add(O_2.a("route.name", it)) }
            m.updateId?.let { attributes.add(O_2.a("expo.update_id", it)) }
            // A params entry becomes an attribute only when W0_2.a returns non-null for its value;
            // the others are skipped.
            m.params?.forEach { (key, value) -> W0_2.a(value)?.let { attributes.add(OTKeyValue(key, it)) } }
            put("gauge", buildJsonObject {
                put("dataPoints", JsonArray(listOf(buildJsonObject {
                    // The timestamp string is converted to epoch nanoseconds and written as a
                    // decimal string, not a JSON number.
                    put("timeUnixNano", le.Timestamps.toEpochNanos(m.timestamp).toString())
                    put("asDouble", m.value)
                    put("attributes", attributes.toJson())
                })))
            })
        }
    }
}
