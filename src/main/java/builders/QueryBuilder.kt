/*
 * Collects an event query's name, priority and payload and builds an EventQuery. setName chains,
 * while priority and payload are set through their fields.
 */
package builders

import priority.Priority
import transport.EventQuery

/** Builds an event query. */
class QueryBuilder {
    @JvmField var name: String? = null
    @JvmField var priority: Priority? = null
    @JvmField var payload: ByteArray? = null

    fun setName(name: String?): QueryBuilder = apply { this.name = name }

    /**
     * Name and payload may stay null, but a null priority throws IllegalStateException.
     */
    fun build() = EventQuery(name, priority ?: throw IllegalStateException("Missing required properties: priority"), payload)
}
