package app.db.support

import androidx.sqlite.SQLiteStatement

object ColumnIndexHelper {
    /** The index of the column [name] in the statement's result, or -1. */
    @JvmStatic
    fun getColumnIndex(stmt: SQLiteStatement, name: String): Int {
        for (index in 0 until stmt.getColumnCount()) {
            if (stmt.getColumnName(index) == name) return index
        }
        return -1
    }
}
