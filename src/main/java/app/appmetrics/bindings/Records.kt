package app.appmetrics.bindings

import androidx.sqlite.SQLiteStatement
import app.db.support.ColumnIndexHelper

/** A row of the logs table; attributes are a JSON object string. */
data class LogRecord(
    @JvmField val logId: String,
    @JvmField val sessionId: String,
    @JvmField val timestamp: String,
    @JvmField val name: String,
    @JvmField val body: String?,
    @JvmField val severity: String,
    @JvmField val attributes: String?,
    @JvmField val droppedAttributesCount: Int,
) {
    companion object {
        /** Reads the current row of a `SELECT *` over logs. */
        fun read(stmt: SQLiteStatement): LogRecord {
            fun col(name: String) = ColumnIndexHelper.getColumnIndex(stmt, name)
            fun text(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            return LogRecord(text("logId")!!, text("sessionId")!!, text("timestamp")!!, text("name")!!, text("body"),
                text("severity")!!, text("attributes"), stmt.getLong(col("droppedAttributesCount")).toInt())
        }
    }
}

/** A row of the metrics table; params are a JSON object string. */
data class MetricRecord(
    @JvmField val metricId: String,
    @JvmField val sessionId: String,
    @JvmField val timestamp: String,
    @JvmField val category: String,
    @JvmField val name: String,
    @JvmField val value: Double,
    @JvmField val routeName: String?,
    @JvmField val updateId: String?,
    @JvmField val params: String?,
) {
    companion object {
        fun read(stmt: SQLiteStatement): MetricRecord {
            fun col(name: String) = ColumnIndexHelper.getColumnIndex(stmt, name)
            fun text(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            return MetricRecord(text("metricId")!!, text("sessionId")!!, text("timestamp")!!, text("category")!!, text("name")!!,
                stmt.getDouble(col("value")), text("routeName"), text("updateId"), text("params"))
        }
    }
}

/** A row of the crash_reports table. */
data class SessionRequest(val id: String, val sessionId: String?, val payload: String, val createdAt: String)

/** A session with its metrics. */
data class SessionMetrics(@JvmField val a: je.SessionRecord, @JvmField val b: List<MetricRecord>)
