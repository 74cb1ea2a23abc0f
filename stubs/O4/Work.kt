/* Stand-ins for WorkManager's WorkGenerationalId, SystemIdInfo and its insert adapter, under their short names. */
package O4

import androidx.work.impl.WorkDatabase_Impl

data class j_2(@JvmField val a: String?, @JvmField val b: Int)

data class g_2(@JvmField val a: String?, @JvmField val b: Int, @JvmField val c: Int)

class b_2(private val database: WorkDatabase_Impl) {
    fun f(info: g_2) {
        database.db.execSQL("INSERT OR REPLACE INTO SystemIdInfo (work_spec_id, generation, system_id) VALUES (?, ?, ?)", arrayOf(info.a, info.b, info.c))
    }
}
