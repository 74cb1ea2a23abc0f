package je

import androidx.sqlite.SQLiteStatement
import app.appmetrics.bindings.LogRecord
import app.db.support.ColumnIndexHelper

/** A row of the sessions table: id [a], type [b], start [c], end [d], active [e]. */
data class SessionRecord(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String, @JvmField val d: String?, @JvmField val e: Boolean) {
    companion object {
        fun read(stmt: SQLiteStatement): SessionRecord {
            fun col(name: String) = ColumnIndexHelper.getColumnIndex(stmt, name)
            val end = col("endTimestamp")
            return SessionRecord(stmt.getText(col("id")), stmt.getText(col("type")), stmt.getText(col("startTimestamp")),
                if (stmt.isNull(end)) null else stmt.getText(end), stmt.getLong(col("isActive")) != 0L)
        }
    }
}

/** A row of the state table: id [a], last timestamp [b], session id [c]. */
data class StateRecord(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: String?) {
    companion object {
        fun read(stmt: SQLiteStatement): StateRecord {
            fun text(name: String) = ColumnIndexHelper.getColumnIndex(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            return StateRecord(text("id")!!, text("lastTimestamp"), text("sessionId"))
        }
    }
}

/** A session with its logs. */
data class SessionLogs(@JvmField val a: SessionRecord, @JvmField val b: List<LogRecord>)
