/*
 * Defines one metric record and its JSON codec; serializer() returns one shared JsonCodec instance
 * rather than a new one per call.
 */
package app.telemetry.otlp

import Fh.JsonCodec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** One metric of an event batch; params may be null. */
data class MetricEvent(
    val sessionId: String,
    val timestamp: String,
    val category: String,
    val name: String,
    val value: Double,
    val routeName: String?,
    val updateId: String?,
    val params: JsonObject?,
) {
    companion object {
        @JvmStatic
        fun serializer(): KSerializer<MetricEvent> = SERIALIZER

        private val SERIALIZER = JsonCodec<MetricEvent>("expo.modules.observe.MetricEvent", { m ->
            buildJsonObject {
                put("sessionId", m.sessionId)
                put("timestamp", m.timestamp)
                put("category", m.category)
                put("name", m.name)
                put("value", m.value)
                // routeName, updateId and params are written only when non-null, so absent keys
                // mean null on decode.
                m.routeName?.let { put("routeName", it) }
                m.updateId?.let { put("updateId", it) }
                m.params?.let { put("params", it) }
            }
        }, { json ->
            val o = json.jsonObject
            // Gives null for a missing key, so required fields fail at !! while optional ones stay
            // null.
            fun text(key: String) = (o[key] as JsonPrimitive?)?.content
            // value is parsed from the primitive's content, so both 12.5 and "12.5" give 12.5; a
            // non-number throws, and a params value that is not a JSON object fails the cast.
            MetricEvent(text("sessionId")!!, text("timestamp")!!, text("category")!!, text("name")!!, o["value"]!!.jsonPrimitive.double,
                text("routeName"), text("updateId"), o["params"] as JsonObject?)
        })
    }
}
