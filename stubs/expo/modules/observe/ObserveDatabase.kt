/* Stand-in for expo-observe's Room database: the ids of logs and metrics waiting to be sent. */
package expo.modules.observe

import android.database.sqlite.SQLiteDatabase

/** A DAO: its statements run on [database]. */
class PendingDao(@JvmField val database: ObserveDatabase)

class ObserveDatabase : androidx.room.RoomDatabase() {
    /** Pending logs. */
    fun w() = PendingDao(this)

    /** Pending metrics. */
    fun x() = PendingDao(this)

    override fun createAllTables(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_logs` (`logId` TEXT NOT NULL, PRIMARY KEY(`logId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_metrics` (`metricId` TEXT NOT NULL, PRIMARY KEY(`metricId`))")
    }

    override fun dropAllTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `pending_logs`")
        db.execSQL("DROP TABLE IF EXISTS `pending_metrics`")
    }
}
