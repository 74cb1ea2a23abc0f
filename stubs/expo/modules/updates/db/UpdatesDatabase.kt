/* Stand-in for expo-updates' UpdatesDatabase (a Room database): its json_data table of scoped key/value pairs, with its shared instance and its migrations. */
package expo.modules.updates.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration

open class UpdatesDatabase : androidx.room.RoomDatabase() {
    override fun createAllTables(db: SQLiteDatabase) {
        // Only json_data is created here, unlike expo-updates, whose database also holds tables
        // for its updates, its assets and the links between them.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS json_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, key TEXT NOT NULL, " +
                "value TEXT NOT NULL, last_updated INTEGER NOT NULL, scope_key TEXT NOT NULL)"
        )
    }

    override fun dropAllTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS json_data")
    }

    companion object {
        @JvmField @Volatile var m: UpdatesDatabase? = null
        @JvmField val n = Migration(4, 5)
        @JvmField val o = Migration(5, 6)
        @JvmField val p = Migration(6, 7)
        @JvmField val q = Migration(7, 8)
        @JvmField val r = Migration(8, 9)
        @JvmField val s = Migration(9, 10)
        @JvmField val t = Migration(10, 11)
        @JvmField val u = Migration(11, 12)
        @JvmField val v = Migration(12, 13)
    }
}
