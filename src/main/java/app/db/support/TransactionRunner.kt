package app.db.support

import androidx.sqlite.SQLiteConnection

object TransactionRunner {
    /** Runs [block] on the database's connection, in a transaction when [inTransaction]. */
    @JvmStatic
    suspend fun performSuspending(db: androidx.room.RoomDatabase, block: (SQLiteConnection) -> Any?, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        D9.DBUtil.performSuspending(db, block, isReadOnly, inTransaction)
}
