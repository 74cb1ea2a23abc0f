package eventstore

import android.database.sqlite.SQLiteDatabase
import status.DropReason
import transport.EventQuery
import transport.EventResult

/** Marks a store that keeps events. */
interface EventStorage

/** Records dropped events. */
interface DropRecorder

/** How many events a batch loads. */
class StoreConfig(@JvmField val batchSize: Int)

/** An event with its row id and destination. */
class StoredEvent(@JvmField val id: Long, @JvmField val query: EventQuery, @JvmField val event: EventResult)

/** A name and value attached to an event. */
data class EventMetadata(@JvmField val name: String, @JvmField val value: String)

/** Keeps events in SQLite: events (_id, backend_name, priority, payload), their metadata and drop counts. */
class EventStore(private val database: SQLiteDatabase, @JvmField val config: StoreConfig) : EventStorage, DropRecorder {
    init {
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, payload TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER, name TEXT, value TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)")
    }

    fun getDatabase() = database

    /** Up to [limit] events of the query's backend and priority, oldest first. */
    fun loadEvents(db: SQLiteDatabase, query: EventQuery, limit: Int): ArrayList<StoredEvent> {
        val events = ArrayList<StoredEvent>()
        db.query("events", arrayOf("_id", "payload"), "backend_name = ? AND priority = ?",
            arrayOf(query.name, query.priority.ordinal.toString()), null, null, "_id", limit.toString()).use {
            while (it.moveToNext()) events.add(StoredEvent(it.getLong(0), query, EventResult(it.getString(1), emptyMap())))
        }
        return events
    }

    /** Adds [count] to the drops of [source] for [reason]. */
    fun recordDropped(count: Long, reason: DropReason, source: String) {
        val args = arrayOf(source, reason.ordinal.toString())
        val updated = database.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?").run {
            bindLong(1, count)
            bindString(2, args[0])
            bindString(3, args[1])
            executeUpdateDelete()
        }
        if (updated == 0) {
            database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", arrayOf(source, reason.ordinal, count))
        }
    }

    companion object {
        /** "(1, 2, 3)" for ids 1, 2, 3. */
        @JvmStatic
        fun toInClause(ids: Iterable<*>) = ids.joinToString(", ", "(", ")")
    }
}
