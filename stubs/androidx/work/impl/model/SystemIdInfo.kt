/* Stand-ins for WorkManager's WorkGenerationalId, SystemIdInfo and its insert adapter. */
package androidx.work.impl.model

import androidx.work.impl.WorkDatabase_Impl

/**
 * Ids are nullable here in both classes; WorkManager declares them non-null.
 */
data class WorkGenerationalId(@JvmField val workSpecId: String?, @JvmField val generation: Int)

data class SystemIdInfo(@JvmField val workSpecId: String?, @JvmField val generation: Int, @JvmField val systemId: Int)

class SystemIdInfoInsertionAdapter(private val database: WorkDatabase_Impl) {
    fun insert(info: SystemIdInfo) {
        database.db.execSQL("INSERT OR REPLACE INTO SystemIdInfo (work_spec_id, generation, system_id) VALUES (?, ?, ?)", arrayOf(info.workSpecId, info.generation, info.systemId))
    }
}
