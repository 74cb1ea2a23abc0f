/* Stand-ins for Room's DBUtil and CursorUtil and androidx.core's Preconditions, under their short names. */
package D9

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection

object C3_2 {
    /** Runs [block] on the database's connection, in a transaction when [inTransaction]. */
    @JvmStatic
    suspend fun b(db: RoomDatabase, block: (SQLiteConnection) -> Any?, isReadOnly: Boolean, inTransaction: Boolean): Any? = synchronized(db) {
        if (!inTransaction) return@synchronized block(db.connection)
        db.beginTransaction()
        try {
            block(db.connection).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    fun c(db: RoomDatabase, query: RoomSQLiteQuery): Cursor = db.db.rawQuery(query.sql, query.args())
}

object B3_2 {
    @JvmStatic
    fun a(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}

object Z3_2 {
    @JvmStatic
    fun a(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
