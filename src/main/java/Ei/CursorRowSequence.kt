package Ei

import android.database.Cursor

/**
 * A sequence that yields the cursor once per row (kind 4).
 */
class CursorRowSequence(@JvmField val kind: Int, private val cursor: Cursor) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = iterator {
        while (cursor.moveToNext()) {
            yield(cursor)
        }
    }
}
