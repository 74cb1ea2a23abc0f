package kh

import android.database.Cursor

object b_2 {
    /** The media type in the cursor's column, or 0 (none) when null. */
    @JvmStatic
    fun b(cursor: Cursor, column: Int): Int = if (cursor.isNull(column)) 0 else cursor.getInt(column)
}
