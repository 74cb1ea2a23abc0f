package de

import androidx.sqlite.SQLiteConnection

/** Clears a table: kind 27 the state, else the sessions with their logs, metrics and crash reports. */
class ClearTable(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val stmt = connection.prepare(if (kind == 27) "DELETE FROM state" else "DELETE FROM sessions")
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
