/* Stand-ins for Room's DBUtil and CursorUtil and androidx.core's Preconditions. */
package D9

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection

object DBUtil {
    /** Runs [block] on the database's connection, in a transaction when [inTransaction]. */
    @JvmStatic
    suspend fun performSuspending(db: RoomDatabase, block: (SQLiteConnection) -> Any?, isReadOnly: Boolean, inTransaction: Boolean): Any? = synchronized(db) {
        // This stub ignores isReadOnly, which Room uses to choose a read-only or writer
        // connection.
        if (!inTransaction) return@synchronized block(db.connection)
        db.beginTransaction()
        try {
            block(db.connection).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    fun query(db: RoomDatabase, query: RoomSQLiteQuery): Cursor = db.db.rawQuery(query.sql, query.args())
}

object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}

object Preconditions {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
