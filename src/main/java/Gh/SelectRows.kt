/*
 * Runs one prepared query over the metrics tables and reads every result row into a record. The
 * row reader is chosen by kind before the statement is prepared, and the statement is closed even
 * if binding or reading throws.
 */
package Gh

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord

/** Runs [sql] with [args] bound in order and reads every row: kind 2 logs, 3 metrics, 4 sessions. */
class SelectRows(private val sql: String, private val args: List<*>, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val reader: (SQLiteStatement) -> Any = when (kind) {
            2 -> LogRecord::read
            3 -> MetricRecord::read
            else -> je.SessionRecord::read
        }
        val stmt = connection.prepare(sql)
        try {
            // Bind positions start at 1, so the first argument goes to index 1, and every argument
            // is bound as text.
            args.forEachIndexed { index, arg -> stmt.bindText(index + 1, arg as String) }
            val rows = ArrayList<Any>()
            while (stmt.step()) rows.add(reader(stmt))
            return rows
        } finally {
            stmt.close()
        }
    }
}
