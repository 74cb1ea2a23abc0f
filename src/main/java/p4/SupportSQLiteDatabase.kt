package p4

import android.database.sqlite.SQLiteDatabase

/** A SQLite database: execSQL, then begin, mark successful and end a transaction. */
interface SupportSQLiteDatabase {
    fun execSQL(sql: String)
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
}

/** [SupportSQLiteDatabase] over the framework's SQLiteDatabase. */
class FrameworkDatabase(@JvmField val db: SQLiteDatabase) : SupportSQLiteDatabase {
    override fun execSQL(sql: String) = db.execSQL(sql)
    override fun beginTransaction() = db.beginTransaction()
    override fun setTransactionSuccessful() = db.setTransactionSuccessful()
    override fun endTransaction() = db.endTransaction()
}
