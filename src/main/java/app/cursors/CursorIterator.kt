package app.cursors

import android.database.Cursor
import android.provider.MediaStore
import expo.modules.medialibrary.next.objects.wrappers.MediaType

/**
 * Steps a cursor through its rows; next moves to the next row and hands the cursor back.
 */
class CursorIterator(private val cursor: Cursor) : Iterator<Cursor> {
    override fun hasNext(): Boolean = cursor.position + 1 < cursor.count

    override fun next(): Cursor {
        if (!cursor.moveToNext()) throw NoSuchElementException()
        return cursor
    }
}

/**
 * Reads typed values from a cursor row.
 */
object CursorValues {
    /** The media type of MediaStore's media_type column at [index]. */
    @JvmStatic
    fun readMediaType(row: Cursor, index: Int): MediaType = when (row.getInt(index)) {
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaType.IMAGE
        MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> MediaType.AUDIO
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaType.VIDEO
        else -> MediaType.UNKNOWN
    }
}
