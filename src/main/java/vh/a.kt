package vh

import android.database.Cursor

/**
 * A media store query ready to run: c(projection, sortOrder) gives its cursor.
 */
interface a {
    fun c(projection: Array<String>, sortOrder: String?): Cursor
}
