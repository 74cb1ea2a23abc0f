/*
 * Adapts a raw-query database to Connection and Statement: prepare only stores the SQL, and the
 * query runs when a statement is first read or stepped.
 */
package r4

import android.database.Cursor
import q4.b_2
import sqlite.Connection
import sqlite.Statement

/**
 * A connection over a framework database: each statement runs its query on the first step.
 */
class a(private val database: b_2) : Connection {
    override fun prepare(sql: String): Statement = QueryStatement(database, sql)

    private class QueryStatement(private val database: b_2, private val sql: String) : Statement {
        private var cursor: Cursor? = null

        // Runs the query once; later reads reuse the cached cursor until reset.
        private fun cursor(): Cursor = cursor ?: database.query(sql).also { cursor = it }

        override fun step(): Boolean = cursor().moveToNext()

        override fun getText(index: Int): String = cursor().getString(index)

        override fun getLong(index: Int): Long = cursor().getLong(index)

        override fun isNull(index: Int): Boolean = cursor().isNull(index)

        override fun getColumnCount(): Int = cursor().columnCount

        override fun getColumnName(index: Int): String = cursor().getColumnName(index)

        // Closing and clearing the cursor makes the next access rerun the query from its first
        // row.
        override fun reset() {
            cursor?.close()
            cursor = null
        }

        override fun close() {
            reset()
        }
    }
}
