/* Stand-in for WorkManager's generated WorkDatabase: its SystemIdInfo table. */
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase

class WorkDatabase_Impl : androidx.room.RoomDatabase() {
    override fun createAllTables(db: SQLiteDatabase) {
        // Only this table here; WorkManager's also references WorkSpec.
        db.execSQL("CREATE TABLE IF NOT EXISTS SystemIdInfo (work_spec_id TEXT NOT NULL, generation INTEGER NOT NULL, system_id INTEGER NOT NULL, PRIMARY KEY(work_spec_id, generation))")
    }

    override fun dropAllTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS SystemIdInfo")
    }
}
