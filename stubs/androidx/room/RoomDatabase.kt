/* Stand-in for Room's RoomDatabase: one platform SQLite database that the subclass's schema creates and its statements run on. */
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection

abstract class RoomDatabase {
    private var opened: SQLiteDatabase? = null

    /** The transaction context bound to the thread a suspending transaction runs on. */
    @JvmField
    val suspendingTransactionId = ThreadLocal<Any?>()

    /** The database its builder opened; one made without a builder is kept in memory. */
    val db: SQLiteDatabase
        get() = opened ?: SQLiteDatabase.create(null).also { prepare(it, false) }

    /** The same database as Room's SupportSQLiteDatabase. */
    val database: p4.SupportSQLiteDatabase
        get() = p4.FrameworkDatabase(db)

    /** Creates the subclass's tables; [version] is the schema version kept in user_version. */
    protected abstract fun createAllTables(db: SQLiteDatabase)

    protected abstract fun dropAllTables(db: SQLiteDatabase)

    protected open val version: Int = 1

    fun open(context: Context, name: String?, destructiveMigration: Boolean) {
        prepare(if (name == null) SQLiteDatabase.create(null) else context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null), destructiveMigration)
    }

    private fun prepare(db: SQLiteDatabase, destructiveMigration: Boolean) {
        opened = db
        db.setForeignKeyConstraintsEnabled(true)
        if (db.version != version) {
            if (db.version != 0 && destructiveMigration) dropAllTables(db)
            createAllTables(db)
            db.version = version
        }
    }

    val connection: SQLiteConnection get() = SQLiteConnection(db)

    /** Asserts a query may run on this thread (main-thread queries are allowed here). */
    fun assertNotSuspendingTransaction() {
    }

    fun beginTransaction() = db.beginTransaction()

    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun endTransaction() = db.endTransaction()
}
