package D0

import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.json.JsonBuilder

/**
 * One statement over the app-metrics tables with one text argument: 4 reads the state row of an id,
 * 5 stamps the state, 12 reads the session of an id, 13 stamps the active sessions' end.
 */
class d0_2(private val arg: String, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            4 -> "SELECT * FROM state WHERE id = ?"
            5 -> "UPDATE state SET lastTimestamp = ?"
            12 -> "SELECT * FROM sessions WHERE id = ?"
            else -> "UPDATE sessions SET endTimestamp = ? WHERE isActive = 1"
        }
        val stmt = connection.prepare(sql)
        try {
            stmt.bindText(1, arg)
            return when (kind) {
                4 -> if (stmt.step()) je.StateRecord.read(stmt) else null
                12 -> ArrayList<je.SessionRecord>().also { while (stmt.step()) it.add(je.SessionRecord.read(stmt)) }
                else -> {
                    stmt.step()
                    Unit
                }
            }
        } finally {
            stmt.close()
        }
    }
}

/** The JSON settings of the Observe request bodies (kinds 13 logs, 14 metrics): defaults written, nulls left out. */
class f0_2(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.explicitNulls = false
    }
}
