package sqlite

import android.database.sqlite.SQLiteDatabase

/**
 * An app database over an open framework database.
 */
class Database(@JvmField val db: SQLiteDatabase) {
    /** Throws when the database has been closed. */
    fun ensureOpen() {
        check(db.isOpen) { "Cannot perform this operation because the connection pool has been closed." }
    }
}
