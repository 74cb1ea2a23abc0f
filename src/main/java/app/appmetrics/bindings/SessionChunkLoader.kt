package app.appmetrics.bindings

import androidx.sqlite.SQLiteConnection

/** Loads one chunk of a session map through [loader]: kind 0 metrics, 1 crash reports, else logs. */
class SessionChunkLoader(private val loader: SessionDataLoader, private val connection: SQLiteConnection, private val kind: Int) : (y0.e_2) -> Unit {
    override fun invoke(chunk: y0.e_2) = when (kind) {
        0 -> loader.loadMetrics(connection, chunk)
        1 -> loader.loadCrashReports(connection, chunk)
        else -> loader.loadLogs(connection, chunk)
    }
}
