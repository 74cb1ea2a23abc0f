package sqlite

/**
 * A connection to a SQLite database that prepares statements.
 */
interface Connection {
    fun prepare(sql: String): Statement
}

/**
 * A prepared statement: step walks the result rows, reset rewinds them.
 */
interface Statement : AutoCloseable {
    fun step(): Boolean

    fun getText(index: Int): String

    fun getLong(index: Int): Long

    fun isNull(index: Int): Boolean

    fun getColumnCount(): Int

    fun getColumnName(index: Int): String

    fun reset()
}
