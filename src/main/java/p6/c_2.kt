package p6

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

/**
 * A media store query through query arguments (API 30 and later), with the limit as an argument.
 */
class c_2(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val limit: Int?,
) : vh.a {
    override fun c(projection: Array<String>, sortOrder: String?): Cursor {
        val args = Bundle()
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        if (limit != null) args.putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
        return checkNotNull(resolver.query(uri, projection, args, null)) { "Could not query $uri" }
    }
}
