package rh

import android.database.Cursor
import android.net.Uri

/**
 * The columns a file query reads.
 */
object FileColumns {
    @JvmField
    val projection: Array<String> = arrayOf("_id", "media_type")
}

/** Where the id and media type columns are in a cursor. */
class ColumnIndices(private val idColumn: Int, private val mediaTypeColumn: Int) {
    /** The content URI of the cursor's current row. */
    fun toUri(cursor: Any): Uri {
        val row = cursor as Cursor
        return D9.MediaItemUris.contentUri(row.getLong(idColumn), kh.MediaTypeColumn.read(row, mediaTypeColumn))
    }
}
