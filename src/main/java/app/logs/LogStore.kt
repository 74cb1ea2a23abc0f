package app.logs

import app.cache.PendingCleanupContinuation
import expo.modules.observe.ObserveDatabase

/** The ids of stored logs not sent yet; told each id the app-metrics store inserts. */
class LogStore(@JvmField val database: ObserveDatabase) : Fh.StoredLogsListener {
    override fun a(ids: List<String>) {
        for (id in ids) database.db.execSQL("INSERT OR IGNORE INTO pending_logs (logId) VALUES (?)", arrayOf(id))
    }

    fun pendingIds(): List<String> = database.db.rawQuery("SELECT logId FROM pending_logs", null).use { c ->
        ArrayList<String>().also { while (c.moveToNext()) it.add(c.getString(0)) }
    }

    suspend fun delete(ids: List<String>) {
        PendingCleanupContinuation(ArrayList(ids), this, 0).invoke()
    }
}
