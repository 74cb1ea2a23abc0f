package app.collections

import android.database.Cursor
import app.cursors.CursorIterator

/**
 * The rows of a cursor, each handed out as the cursor moved onto it.
 */
class CursorSequence(@JvmField val kind: Int, private val cursor: Cursor) : Iterable<Cursor> {
    override fun iterator(): Iterator<Cursor> = CursorIterator(cursor)
}
