package queries

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import calendar.QueryEventSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the query (QueryEventSuspend kind 0) on the IO dispatcher; the open cursor goes to the caller, who closes it. */
@Suppress("UNCHECKED_CAST")
suspend fun ContentResolver.queryCursor(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String? = null
): Cursor = withContext(
    Dispatchers.IO,
    QueryEventSuspend(this, uri, projection, selection, selectionArgs, sortOrder, null) as suspend CoroutineScope.() -> Cursor
)
