package app.cache

import androidx.sqlite.SQLiteConnection

/** Runs [sql] with [ids] bound in order (kind 0 log ids, 1 metric ids). */
class DeleteIdsStatement(private val sql: String, private val ids: List<*>, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val stmt = connection.prepare(sql)
        try {
            ids.forEachIndexed { index, id -> stmt.bindText(index + 1, id as String) }
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
