package e6

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * A media store query for API levels before 30, with the limit in the sort order.
 */
class b_2(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val limit: Int?,
) : vh.a {
    override fun c(projection: Array<String>, sortOrder: String?): Cursor {
        val order = if (limit != null) "${sortOrder ?: "_id"} LIMIT $limit" else sortOrder
        return checkNotNull(resolver.query(uri, projection, selection, selectionArgs, order)) { "Could not query $uri" }
    }
}
