package cursors

import android.database.Cursor

/** The rows of the cursor, each visited with the cursor moved onto it. */
fun Cursor.asSequence(): Sequence<Cursor> = generateSequence { if (moveToNext()) this else null }
