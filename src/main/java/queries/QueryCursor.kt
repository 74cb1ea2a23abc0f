package queries

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import errors.ModuleException
import errors.OperationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the query on the IO dispatcher; the open cursor goes to the caller, who closes it. */
suspend fun ContentResolver.queryCursor(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String? = null
): Cursor = withContext(Dispatchers.IO) {
    try {
        query(uri, projection, selection, selectionArgs, sortOrder)
            ?: throw OperationException("Cursor returned by query is null", 0)
    } catch (e: SecurityException) {
        throw ModuleException("android.permission.READ_CALENDAR", e)
    }
}
