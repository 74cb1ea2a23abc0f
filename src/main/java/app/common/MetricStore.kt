package app.common

import app.cache.PendingCleanupContinuation
import expo.modules.observe.ObserveDatabase

/** The ids of stored metrics not sent yet; told each id the app-metrics store inserts. */
class MetricStore(@JvmField val database: ObserveDatabase) : Fh.StoredMetricsListener {
    override fun a(ids: List<String>) {
        for (id in ids) database.db.execSQL("INSERT OR IGNORE INTO pending_metrics (metricId) VALUES (?)", arrayOf(id))
    }

    fun pendingIds(): List<String> = database.db.rawQuery("SELECT metricId FROM pending_metrics", null).use { c ->
        ArrayList<String>().also { while (c.moveToNext()) it.add(c.getString(0)) }
    }

    suspend fun delete(ids: List<String>) {
        PendingCleanupContinuation(ArrayList(ids), this, 1).invoke()
    }
}
