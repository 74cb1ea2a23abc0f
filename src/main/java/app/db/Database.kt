package app.db

import android.database.sqlite.SQLiteDatabase

/** A database whose work runs in transactions. */
open class Database(@JvmField val db: SQLiteDatabase) {
    fun beginTransaction() = db.beginTransaction()

    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun endTransaction() = db.endTransaction()
}
