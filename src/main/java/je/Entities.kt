package je

import androidx.sqlite.SQLiteStatement
import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord
import app.db.support.ColumnIndexHelper

typealias l = LogRecord

typealias o_2 = MetricRecord

/** A row of the sessions table: id [a], type [b], start [c], end [d], active [e]. */
data class t_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String, @JvmField val d: String?, @JvmField val e: Boolean) {
    companion object {
        fun read(stmt: SQLiteStatement): t_2 {
            fun col(name: String) = ColumnIndexHelper.getColumnIndex(stmt, name)
            val end = col("endTimestamp")
            return t_2(stmt.getText(col("id")), stmt.getText(col("type")), stmt.getText(col("startTimestamp")),
                if (stmt.isNull(end)) null else stmt.getText(end), stmt.getLong(col("isActive")) != 0L)
        }
    }
}

/** A row of the state table: id [a], last timestamp [b], session id [c]. */
data class b_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: String?) {
    companion object {
        fun read(stmt: SQLiteStatement): b_2 {
            fun text(name: String) = ColumnIndexHelper.getColumnIndex(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            return b_2(text("id")!!, text("lastTimestamp"), text("sessionId"))
        }
    }
}

/** A session with its logs. */
data class M_2(@JvmField val a: t_2, @JvmField val b: List<LogRecord>)
