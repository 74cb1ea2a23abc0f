package p4

import android.database.sqlite.SQLiteDatabase

/** A SQLite database: execSQL, then begin, mark successful and end a transaction. */
interface a {
    fun z(sql: String)
    fun s()
    fun a0()
    fun t0()
}

/** [a] over the framework's SQLiteDatabase. */
class FrameworkDatabase(@JvmField val db: SQLiteDatabase) : a {
    override fun z(sql: String) = db.execSQL(sql)
    override fun s() = db.beginTransaction()
    override fun a0() = db.setTransactionSuccessful()
    override fun t0() = db.endTransaction()
}
