package rh

import android.database.Cursor
import android.net.Uri

/**
 * The columns a file query reads.
 */
object f_2 {
    @JvmField
    val k: Array<String> = arrayOf("_id", "media_type")
}

/** Where the id and media type columns are in a cursor. */
class g_2(private val idColumn: Int, private val mediaTypeColumn: Int) {
    /** The content URI of the cursor's current row. */
    fun toUri(cursor: Any): Uri {
        val row = cursor as Cursor
        return D9.g4_2.a(row.getLong(idColumn), kh.b_2.b(row, mediaTypeColumn))
    }
}
