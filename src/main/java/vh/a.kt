package vh

import android.content.ContentResolver
import android.database.Cursor

/**
 * A media store query ready to run: c(projection, resolver) gives its cursor.
 */
interface a {
    suspend fun c(projection: Array<String>, resolver: ContentResolver): Cursor
}
