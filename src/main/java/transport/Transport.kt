package transport

import builders.QueryBuilder
import eventmodel.EventBuilder
import priority.Priority

/** Where events go: a backend's name, a priority and extras. */
class EventQuery(@JvmField val name: String?, @JvmField val priority: Priority, @JvmField val payload: ByteArray?) {
    companion object {
        @JvmStatic
        fun builder() = QueryBuilder()
    }
}

/** An event: its payload and metadata. */
class EventResult(@JvmField val payload: String?, @JvmField val metadata: Map<String, String>) {
    fun toBuilder() = EventBuilder(payload, LinkedHashMap(metadata))
}
