package app.query

import android.content.ContentResolver
import android.database.Cursor
import app.bridge.CoroutineTask
import expo.modules.medialibrary.next.records.SortDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * A media query in SQL form (before API 30): selections joined with AND, their arguments, sort
 * orders, and an optional limit and offset, which travel in the sort order.
 */
class QueryBuilder(
    @JvmField val selections: List<String>,
    @JvmField val selectionArgs: List<String>,
    @JvmField val sortOrders: List<SortDescriptor>,
    @JvmField val limit: Int?,
    @JvmField val offset: Int?,
) : vh.MediaStoreQuery {
    @Suppress("UNCHECKED_CAST")
    override suspend fun query(projection: Array<String>, resolver: ContentResolver): Cursor =
        coroutineScope { (CoroutineTask(this@QueryBuilder, resolver, projection, null, 18) as suspend (CoroutineScope) -> Any?)(this) as Cursor }
}
