/*
 * addMetadata writes into the given map and returns the builder; build wraps the payload and that
 * map.
 */
package eventmodel

import transport.EventResult

/** Builds an event. */
class EventBuilder(private val payload: String?, private val metadata: LinkedHashMap<String, String>) {
    fun addMetadata(name: String, value: String): EventBuilder = apply { metadata[name] = value }

    fun build() = EventResult(payload, metadata)
}
