package Q0

import androidx.sqlite.SQLiteConnection
import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord

/** Inserts [rows] through [dao]: kind 21 logs, else metrics; a row with a known id replaces it. */
class c0_2(private val dao: Any?, private val kind: Int, private val rows: List<*>) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val stmt = connection.prepare(
            if (kind == 21) "INSERT OR REPLACE INTO logs (logId, sessionId, timestamp, name, body, severity, attributes, droppedAttributesCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
            else "INSERT OR REPLACE INTO metrics (metricId, sessionId, timestamp, category, name, value, routeName, updateId, params) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
        )
        try {
            for (row in rows) {
                val values: List<Any?> = if (row is LogRecord) {
                    listOf(row.logId, row.sessionId, row.timestamp, row.name, row.body, row.severity, row.attributes, row.droppedAttributesCount.toLong())
                } else {
                    row as MetricRecord
                    listOf(row.metricId, row.sessionId, row.timestamp, row.category, row.name, row.value, row.routeName, row.updateId, row.params)
                }
                values.forEachIndexed { index, value ->
                    when (value) {
                        null -> stmt.bindNull(index + 1)
                        is Long -> stmt.bindLong(index + 1, value)
                        is Double -> stmt.bindDouble(index + 1, value)
                        else -> stmt.bindText(index + 1, value as String)
                    }
                }
                stmt.step()
            }
        } finally {
            stmt.close()
        }
        return Unit
    }
}
