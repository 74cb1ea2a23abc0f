/* Stand-in for expo-app-metrics' Room database "app_metrics": its tables (sessions, logs, metrics, crash_reports, state) and DAOs. */
package expo.modules.appmetrics.storage

import android.database.sqlite.SQLiteDatabase

class MetricsDatabase : androidx.room.RoomDatabase() {
    /** State (id → current session and last timestamp). */
    fun w() = je.StateDao(this)

    fun x() = je.LogDao(this)

    fun y() = je.MetricDao(this)

    fun z() = je.SessionDao(this)

    /**
     * Room's generated schema code runs on a SupportSQLiteDatabase and also creates
     * room_master_table, recording the schema's identity hash there. This stub runs on a plain
     * SQLiteDatabase and creates only these five tables.
     */
    override fun createAllTables(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `startTimestamp` TEXT NOT NULL, `endTimestamp` TEXT, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`logId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `name` TEXT NOT NULL, `body` TEXT, `severity` TEXT NOT NULL, `attributes` TEXT, `droppedAttributesCount` INTEGER NOT NULL, PRIMARY KEY(`logId`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON DELETE CASCADE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `metrics` (`metricId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `routeName` TEXT, `updateId` TEXT, `params` TEXT, PRIMARY KEY(`metricId`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON DELETE CASCADE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `crash_reports` (`id` TEXT NOT NULL, `sessionId` TEXT, `payload` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON DELETE CASCADE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`id` TEXT NOT NULL, `lastTimestamp` TEXT, `sessionId` TEXT, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SQLiteDatabase) {
        for (table in listOf("logs", "metrics", "crash_reports", "sessions", "state")) db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    companion object {
        /** Guards building the one instance [m]. */
        @JvmField val l = Any()

        @JvmField var m: MetricsDatabase? = null
    }
}
