package kh

import android.database.Cursor

object MediaTypeColumn {
    /** The media type in the cursor's column, or 0 (none) when null. */
    @JvmStatic
    fun read(cursor: Cursor, column: Int): Int = if (cursor.isNull(column)) 0 else cursor.getInt(column)
}
