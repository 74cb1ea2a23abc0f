/* Stand-in for expo-updates' UpdatesDatabase (a Room database): its json_data table of scoped key/value pairs, kept in SQLite. */
package expo.modules.updates.db

import android.database.sqlite.SQLiteDatabase

class UpdatesDatabase(path: String? = null) {
    val db: SQLiteDatabase = (if (path == null) SQLiteDatabase.create(null) else SQLiteDatabase.openOrCreateDatabase(path, null)).apply {
        execSQL(
            "CREATE TABLE IF NOT EXISTS json_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, key TEXT NOT NULL, " +
                "value TEXT NOT NULL, last_updated INTEGER NOT NULL, scope_key TEXT NOT NULL)"
        )
    }
}
