package Q0

import androidx.sqlite.SQLiteConnection
import app.ui.dispatch.LambdaDispatcher

/** Inserts [rows] through [dao], as LambdaDispatcher's kind 21 (logs) or 22 (metrics) does; a row with a known id replaces it. */
class InsertRows(private val dao: Any?, private val kind: Int, private val rows: List<*>) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = LambdaDispatcher(dao, kind, ArrayList(rows)).invoke(connection)
}
