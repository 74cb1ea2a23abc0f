/* Stand-in for androidx.sqlite's SQLiteConnection and SQLiteStatement, run over the platform SQLiteDatabase. */
package androidx.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class SQLiteConnection(val db: SQLiteDatabase) {
    fun prepare(sql: String): SQLiteStatement = SQLiteStatement(db, sql)
}

/** A query steps through its rows; any other statement runs once on its first step. */
class SQLiteStatement(private val db: SQLiteDatabase, private val sql: String) : AutoCloseable {
    private val args = ArrayList<Any?>()
    private var cursor: Cursor? = null
    private val isQuery = sql.trimStart().let { it.startsWith("SELECT", true) || it.startsWith("PRAGMA", true) || it.startsWith("WITH", true) }

    private fun bind(index: Int, value: Any?) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }

    fun bindText(index: Int, value: String) = bind(index, value)

    fun bindLong(index: Int, value: Long) = bind(index, value)

    fun bindDouble(index: Int, value: Double) = bind(index, value)

    fun bindNull(index: Int) = bind(index, null)

    /**
     * Bound numbers reach a query as text here, where androidx.sqlite binds them as integers or
     * reals.
     */
    private fun rows(): Cursor = cursor ?: db.rawQuery(sql, args.map { it?.toString() }.toTypedArray()).also { cursor = it }

    fun step(): Boolean {
        if (isQuery) return rows().moveToNext()
        db.execSQL(sql, args.toTypedArray())
        return false
    }

    fun getColumnCount(): Int = rows().columnCount

    fun getColumnName(index: Int): String = rows().getColumnName(index)

    fun getText(index: Int): String = rows().getString(index)

    fun getLong(index: Int): Long = rows().getLong(index)

    fun getDouble(index: Int): Double = rows().getDouble(index)

    fun isNull(index: Int): Boolean = rows().isNull(index)

    override fun close() {
        cursor?.close()
    }
}
