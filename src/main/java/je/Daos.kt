package je

import androidx.sqlite.SQLiteConnection
import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord
import expo.modules.appmetrics.storage.MetricsDatabase

/** Inserts rows with [sql], binding each row's [columns] in order; a row with a known key replaces it. */
class RowInserter(private val sql: String, private val columns: (Any?) -> List<Any?>) {
    fun d(connection: SQLiteConnection, row: Any?) = c(connection, listOf(row))

    fun c(connection: SQLiteConnection, rows: Iterable<*>) {
        val stmt = connection.prepare(sql)
        try {
            for (row in rows) {
                columns(row).forEachIndexed { index, value ->
                    when (value) {
                        null -> stmt.bindNull(index + 1)
                        is Long -> stmt.bindLong(index + 1, value)
                        is Int -> stmt.bindLong(index + 1, value.toLong())
                        is Boolean -> stmt.bindLong(index + 1, if (value) 1L else 0L)
                        is Double -> stmt.bindDouble(index + 1, value)
                        else -> stmt.bindText(index + 1, value as String)
                    }
                }
                stmt.step()
            }
        } finally {
            stmt.close()
        }
    }
}

/** The state table's DAO over database [a]: [b] inserts a row. */
class StateDao(@JvmField val a: MetricsDatabase) {
    @JvmField
    val b = RowInserter("INSERT OR REPLACE INTO state (id, lastTimestamp, sessionId) VALUES (?, ?, ?)") { (it as StateRecord).let { row -> listOf(row.a, row.b, row.c) } }
}

/** The logs table's DAO over database [a]: [b] inserts rows. */
class LogDao(@JvmField val a: MetricsDatabase) {
    @JvmField
    val b = RowInserter("INSERT OR REPLACE INTO logs (logId, sessionId, timestamp, name, body, severity, attributes, droppedAttributesCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?)") {
        (it as LogRecord).let { row -> listOf(row.logId, row.sessionId, row.timestamp, row.name, row.body, row.severity, row.attributes, row.droppedAttributesCount) }
    }
}

/** The metrics table's DAO over database [a]: [b] inserts rows. */
class MetricDao(@JvmField val a: MetricsDatabase) {
    @JvmField
    val b = RowInserter("INSERT OR REPLACE INTO metrics (metricId, sessionId, timestamp, category, name, value, routeName, updateId, params) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)") {
        (it as MetricRecord).let { row -> listOf(row.metricId, row.sessionId, row.timestamp, row.category, row.name, row.value, row.routeName, row.updateId, row.params) }
    }
}

/** The sessions table's DAO over database [a]: [b] inserts a row. */
class SessionDao(@JvmField val a: MetricsDatabase) {
    @JvmField
    val b = RowInserter("INSERT OR REPLACE INTO sessions (id, type, startTimestamp, endTimestamp, isActive) VALUES (?, ?, ?, ?, ?)") { (it as SessionRecord).let { row -> listOf(row.a, row.b, row.c, row.d, row.e) } }
}
