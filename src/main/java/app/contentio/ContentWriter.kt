package app.contentio

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

/**
 * Writes values into an existing content row.
 */
object ContentWriter {
    /** Updates the row at [uri] with [values]; returns the number of rows changed. */
    @JvmStatic
    fun insertValues(resolver: ContentResolver, uri: Uri, values: ContentValues): Int = resolver.update(uri, values, null, null)
}
