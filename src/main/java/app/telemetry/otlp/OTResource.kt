/*
 * Holds the OTLP resource attributes; its codec writes them through toJson and reads each entry
 * back as a key and a string value.
 */
package app.telemetry.otlp

import Fh.JsonCodec
import Fh.OTAnyValue
import Fh.OTKeyValue
import Fh.toJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The OTLP resource: the app and device that sent the records. */
data class OTResource(val attributes: List<OTKeyValue>)

object OTResourceSerializer : JsonCodec<OTResource>("expo.modules.observe.OTResource", { value ->
    buildJsonObject { put("attributes", value.attributes.toJson()) }
}, { json ->
    OTResource(json.jsonObject["attributes"]!!.jsonArray.map {
        val value = it.jsonObject["value"]!!.jsonObject
        // Only stringValue is read back, and an entry whose value object lacks it is given null; a
        // missing key or value makes !! throw.
        OTKeyValue(it.jsonObject["key"]!!.jsonPrimitive.content, OTAnyValue((value["stringValue"] as JsonPrimitive?)?.content))
    })
})
