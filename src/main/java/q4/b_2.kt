package q4

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * An open framework database that runs raw queries.
 */
class b_2(@JvmField val database: SQLiteDatabase) {
    fun query(sql: String): Cursor = database.rawQuery(sql, null)
}
