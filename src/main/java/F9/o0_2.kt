package F9

import android.database.Cursor
import rh.ColumnIndices

object o0_2 {
    /** The id and media type columns of the cursor. */
    @JvmStatic
    fun a(cursor: Cursor): ColumnIndices = ColumnIndices(cursor.getColumnIndexOrThrow("_id"), cursor.getColumnIndexOrThrow("media_type"))
}
