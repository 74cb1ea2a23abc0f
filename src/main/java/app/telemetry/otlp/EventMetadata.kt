/*
 * Defines the app and device metadata of an event batch and its JSON codec, which writes each
 * field under its own name and reads it back by the same key.
 */
package app.telemetry.otlp

import Fh.JsonCodec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The app and device that an event batch comes from. */
data class EventMetadata(
    val appId: String,
    val appVersion: String,
    val buildNumber: String,
    val updateId: String?,
    val deviceModel: String,
    val osVersion: String,
) {
    companion object {
        @JvmField
        val serializer: KSerializer<EventMetadata> = JsonCodec("expo.modules.observe.EventMetadata", { value ->
            buildJsonObject {
                put("appId", value.appId)
                put("appVersion", value.appVersion)
                put("buildNumber", value.buildNumber)
                // A null updateId leaves the key out instead of writing null, and decoding a
                // missing key gives null back.
                value.updateId?.let { put("updateId", it) }
                put("deviceModel", value.deviceModel)
                put("osVersion", value.osVersion)
            }
        }, { json ->
            val o = json.jsonObject
            // Reads a required field as text; a missing key makes !! throw.
            fun text(key: String) = o[key]!!.jsonPrimitive.content
            EventMetadata(text("appId"), text("appVersion"), text("buildNumber"), (o["updateId"] as JsonPrimitive?)?.content, text("deviceModel"), text("osVersion"))
        })
    }
}
