package vh

import android.content.ContentResolver
import android.database.Cursor

/**
 * A media store query ready to run: query(projection, resolver) gives its cursor.
 */
interface MediaStoreQuery {
    suspend fun query(projection: Array<String>, resolver: ContentResolver): Cursor
}
